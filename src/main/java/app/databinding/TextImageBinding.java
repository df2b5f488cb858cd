/*
 * Holds a ConstraintLayout root with an AppCompatTextView title and an icon image; the constructor
 * only assigns the three views, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextImageBinding implements binding.BindingRoot {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final ImageView iconView;

  /**
   * The title must be an AppCompatTextView, not just any TextView, to match this parameter.
   */
  public TextImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView appCompatTextView,
      @NonNull ImageView imageView) {
    this.root = rootView;
    this.titleView = appCompatTextView;
    this.iconView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
