/*
 * Holds one final reference to each view of an image-and-actions layout: a ConstraintLayout root,
 * four image views, two text views and two CustomButton instances, all set once by the
 * constructor. The class performs no lookup itself, so a caller must find the views and pass them
 * in. getRoot exposes the root through the BindingRoot interface.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

import com.selvoro.cartolafc.coreview.view.button.CustomButton;

public final class ImageActionsBinding implements BindingRoot {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final AppCompatImageView image4;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final CustomButton primaryButton;

  @NonNull
  public final CustomButton secondaryButton;

  /**
   * Arguments are positional and several share a type, so swapping image and image2, or the two
   * buttons, compiles but binds the wrong view.
   */
  public ImageActionsBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView image2, @NonNull CustomButton primaryButton,
      @NonNull CustomButton secondaryButton, @NonNull AppCompatImageView image3,
      @NonNull AppCompatImageView image4, @NonNull AppCompatTextView label,
      @NonNull AppCompatTextView label2) {
    this.root = root;
    this.image = image;
    this.image2 = image2;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.image3 = image3;
    this.image4 = image4;
    this.label = label;
    this.label2 = label2;
  }

  @NonNull
  public final ConstraintLayout root;

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
