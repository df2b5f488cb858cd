/*
 * Holds a header with a single icon: a ConstraintLayout root, a title, one icon and a nested
 * LabelBinding, all fixed at construction.
 */
package app.databinding;

import binding.BindingRoot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderImageBinding implements binding.BindingRoot {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LabelBinding header;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleView;

  /**
   * The icon comes last in the parameter list although it is the first field declared; each value
   * is stored unchanged.
   */
  public HeaderImageBinding(@NonNull ConstraintLayout rootLayout, @NonNull LabelBinding header,
      @NonNull TextView titleView, @NonNull ImageView iconView) {
    this.root = rootLayout;
    this.header = header;
    this.titleView = titleView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
