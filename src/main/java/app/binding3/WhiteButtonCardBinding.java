/*
 * Holds a card with a title, a second text view, a white action button and two nested score
 * bindings. Each score binding is a ScoreItemBinding with its own ConstraintLayout root and eight
 * views.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;
import com.google.android.material.card.MaterialCardView;

import binding.BindingRoot;

public final class WhiteButtonCardBinding implements BindingRoot {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final DefaultWhiteButton actionButton;

  /**
   * This inner card is separate from rootView, and getRoot returns rootView, so styling the outer
   * card does not go through this field.
   */
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView addFriendView;

  /**
   * teamOne and teamTwo share a type, so their order in the constructor call decides which is
   * which.
   */
  @NonNull
  public final ScoreItemBinding teamOne;

  @NonNull
  public final ScoreItemBinding teamTwo;

  public WhiteButtonCardBinding(@NonNull MaterialCardView rootView,
      @NonNull DefaultWhiteButton actionButton,
      @NonNull MaterialCardView container,
      @NonNull TextView title, @NonNull TextView addFriendView,
      @NonNull ScoreItemBinding teamOne, @NonNull ScoreItemBinding teamTwo) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.title = title;
    this.addFriendView = addFriendView;
    this.teamOne = teamOne;
    this.teamTwo = teamTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
