/*
 * Stores the round progress layout's views, handed in already found, as final fields so callers
 * reach each one directly; getRoot gives the outer container to whoever attaches the layout.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

/**
 * Views of the round progress bar in the MineLia header, in the order that MineLiaProgress looks
 * them up.
 */
public final class MineLiaProgressBinding implements BindingRoot {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final View progressIndicator;
  @NonNull public final LinearLayout progressRow;
  @NonNull public final TextView endRoundValue;
  @NonNull public final ConstraintLayout scoreHolder;
  @NonNull public final TextView startRoundCounter;
  @NonNull public final TextView startRoundValue;

  /**
   * Only stores what it gets, with no lookup or check; two ConstraintLayouts and three TextViews
   * share types, so swapped arguments still compile and wire the wrong view.
   */
  public MineLiaProgressBinding(@NonNull ConstraintLayout rootView, @NonNull View progressIndicator,
      @NonNull LinearLayout progressRow, @NonNull TextView endRoundValue,
      @NonNull ConstraintLayout scoreHolder, @NonNull TextView startRoundCounter,
      @NonNull TextView startRoundValue) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.progressRow = progressRow;
    this.endRoundValue = endRoundValue;
    this.scoreHolder = scoreHolder;
    this.startRoundCounter = startRoundCounter;
    this.startRoundValue = startRoundValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The same outer ConstraintLayout passed first to the constructor, which is the view that gets
    // added to a parent.
    return rootView;
  }
}
