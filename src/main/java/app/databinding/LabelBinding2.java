/*
 * Keeps a single label TextView with its ConstraintLayout container. Nothing is looked up here:
 * the constructor stores the two views it is given, and getRoot returns the container.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LabelBinding2 implements binding.BindingRoot {

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ConstraintLayout root;

  public LabelBinding2(@NonNull ConstraintLayout rootLayout, @NonNull TextView textView) {
    this.root = rootLayout;
    this.labelView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
