/*
 * Groups five player-row bindings and an extra card under one card root. Each cell is itself a
 * PlayerRowBinding whose getRoot is its own ConstraintLayout, so callers reach a cell's views
 * through that nested binding.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import binding.BindingRoot;

/**
 * A card of five PlayerRowBinding cells; secondaryCard is a separate card field beside fourthCell.
 */
public final class CardGridBinding implements BindingRoot {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final PlayerRowBinding firstCell;

  @NonNull
  public final PlayerRowBinding secondCell;

  @NonNull
  public final PlayerRowBinding thirdCell;

  @NonNull
  public final PlayerRowBinding fourthCell;

  @NonNull
  public final MaterialCardView secondaryCard;

  @NonNull
  public final PlayerRowBinding fifthCell;

  /**
   * secondaryCard comes between fourthCell and fifthCell in the parameter list, and all five cells
   * share one type, so a call that misorders them still compiles but fills the wrong slots.
   */
  public CardGridBinding(@NonNull MaterialCardView rootView, @NonNull PlayerRowBinding firstCell,
      @NonNull PlayerRowBinding secondCell, @NonNull PlayerRowBinding thirdCell,
      @NonNull PlayerRowBinding fourthCell, @NonNull MaterialCardView secondaryCard,
      @NonNull PlayerRowBinding fifthCell) {
    this.rootView = rootView;
    this.firstCell = firstCell;
    this.secondCell = secondCell;
    this.thirdCell = thirdCell;
    this.fourthCell = fourthCell;
    this.secondaryCard = secondaryCard;
    this.fifthCell = fifthCell;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
