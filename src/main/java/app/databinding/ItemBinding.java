/*
 * Keeps the empty-state row's views as final fields, handed in already found, and gives the outer
 * ConstraintLayout as the root that EmptyStateViewHolder passes to its superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * An empty-state row: an icon, a title, a subtitle and a button text.
 */
public final class ItemBinding implements binding.BindingRoot {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView buttonView;

  /**
   * The three TextView parameters share a type, so a swapped argument still compiles and puts its
   * text in the wrong view.
   */
  public ItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconView,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView buttonView) {
    this.root = root;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
