/*
 * Holds typed references to an expanded item's views. Three nested sections are wrapped as their
 * own bindings: a single-text detail block, a label header and a two-part footer. The class only
 * stores what its constructor receives, and getRoot returns the ConstraintLayout root.
 */
package app.databinding;

import binding.BindingRoot;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ExpandedItemBinding implements binding.BindingRoot {
  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final SingleTextBinding detailBlock;

  @NonNull
  public final LabelBinding header;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final DualLayoutBinding footer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView secondaryImage;

  /**
   * Constructor order does not match field order, and three parameters share the ImageView type,
   * so imageView, primaryImage and secondaryImage must be passed in exactly this sequence to land
   * in the fields of the same names.
   */
  public ExpandedItemBinding(@NonNull ImageView imageView, @NonNull ImageView primaryImage,
      @NonNull ImageView secondaryImage, @NonNull LinearLayout linearLayout,
      @NonNull TextView titleView, @NonNull TextView textView, @NonNull ConstraintLayout rootLayout,
      @NonNull SingleTextBinding singleTextBinding, @NonNull LabelBinding labelBinding,
      @NonNull DualLayoutBinding dualLayoutBinding) {
    this.root = rootLayout;
    this.titleView = titleView;
    this.imageView = imageView;
    this.container = linearLayout;
    this.detailBlock = singleTextBinding;
    this.header = labelBinding;
    this.textView = textView;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.footer = dualLayoutBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
