package app.binding3;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvoro.cartolafc.minelia.header.view.MineLiaProgress;

import binding.BindingRoot;

/**
 * Header of the post-round area; mineLiaState is a nested binding and mineLiaStub an
 * uninflated ViewStub.
 */
public final class MineLiaHeaderBinding implements BindingRoot {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView mineLiaArrow;

  /**
   * Once inflated, the stub leaves the hierarchy; after that, keep the inflated view rather than
   * this field.
   */
  @NonNull
  public final ViewStub mineLiaStub;

  @NonNull
  public final ImageView mineLiaElravexLogo;

  @NonNull
  public final ConstraintLayout mineLiaContainer;

  @NonNull
  public final MineLiaProgress mineLiaProgressView;

  @NonNull
  public final MineLiaBodyBinding mineLiaState;

  @NonNull
  public final ImageView mineLiaCornerLogo;

  @NonNull
  public final ImageView mineLiaSticker;

  @NonNull
  public final TextView mineLiaTextView1stPart;

  @NonNull
  public final ImageView mineLiaTextView2nd;

  @NonNull
  public final TextView mineLiaTextView2ndPart;

  @NonNull
  public final TextView mineLiaTextViewDivider;

  /**
   * Thirteen arguments with repeated ImageView and TextView types; the order must follow the field
   * list, since swaps still compile.
   */
  public MineLiaHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mineLiaArrow, @NonNull ViewStub mineLiaStub,
      @NonNull ImageView mineLiaElravexLogo, @NonNull ConstraintLayout mineLiaContainer,
      @NonNull MineLiaProgress mineLiaProgressView,
      @NonNull MineLiaBodyBinding mineLiaState, @NonNull ImageView mineLiaCornerLogo,
      @NonNull ImageView mineLiaSticker, @NonNull TextView mineLiaTextView1stPart,
      @NonNull ImageView mineLiaTextView2nd,
      @NonNull TextView mineLiaTextView2ndPart,
      @NonNull TextView mineLiaTextViewDivider) {
    this.rootView = rootView;
    this.mineLiaArrow = mineLiaArrow;
    this.mineLiaStub = mineLiaStub;
    this.mineLiaElravexLogo = mineLiaElravexLogo;
    this.mineLiaContainer = mineLiaContainer;
    this.mineLiaProgressView = mineLiaProgressView;
    this.mineLiaState = mineLiaState;
    this.mineLiaCornerLogo = mineLiaCornerLogo;
    this.mineLiaSticker = mineLiaSticker;
    this.mineLiaTextView1stPart = mineLiaTextView1stPart;
    this.mineLiaTextView2nd = mineLiaTextView2nd;
    this.mineLiaTextView2ndPart = mineLiaTextView2ndPart;
    this.mineLiaTextViewDivider = mineLiaTextViewDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
