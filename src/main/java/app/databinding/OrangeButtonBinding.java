/*
 * Bundles the views of a block under a ConstraintLayout root: an orange action button, an image, a
 * text and a nested LabelBinding header.
 */
package app.databinding;

import binding.BindingRoot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;

public final class OrangeButtonBinding implements binding.BindingRoot {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final DefaultOrangeButton actionButton;

  @NonNull
  public final LabelBinding header;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * textView comes before imageView in the parameter list, the reverse of the field order; each
   * argument is stored in the field of its own role, and getRoot returns the root passed in.
   */
  public OrangeButtonBinding(@NonNull ConstraintLayout rootView, @NonNull DefaultOrangeButton orangeButton,
      @NonNull LabelBinding labelBinding, @NonNull TextView textView, @NonNull ImageView imageView) {
    this.root = rootView;
    this.actionButton = orangeButton;
    this.header = labelBinding;
    this.textView = textView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
