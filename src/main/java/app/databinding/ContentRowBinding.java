/*
 * Binds an already inflated content row to typed fields. bind searches under the given root for
 * each required child in order and throws, naming the first absent one. CardItemBinding2 uses it
 * for both of its embedded rows, so a row missing a view also makes the card's inflate fail.
 */
package app.databinding;

import binding.BindingRoot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

public final class ContentRowBinding implements binding.BindingRoot {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The two TextViews are found under rowLabelView and rowValueView but stored as labelView and
   * valueView, and arrowView precedes valueView in this parameter list.
   */
  public ContentRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout container, @NonNull ImageView iconView,
      @NonNull TextView labelView, @NonNull ImageView arrowView, @NonNull TextView valueView) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.iconView = iconView;
    this.labelView = labelView;
    this.arrowView = arrowView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ContentRowBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error after the chain names the first child that
    // was not found.
    int id = R.id.container;
    ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
    if (container != null) {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.iconView);
      if (iconView != null) {
        id = R.id.rowLabelView;
        TextView labelView = ViewBindings.findChildViewById(rootView, R.id.rowLabelView);
        if (labelView != null) {
          id = R.id.arrowView;
          ImageView arrowView = ViewBindings.findChildViewById(rootView, R.id.arrowView);
          if (arrowView != null) {
            id = R.id.rowValueView;
            TextView valueView = ViewBindings.findChildViewById(rootView, R.id.rowValueView);
            if (valueView != null) {
              // The cast requires rootView itself to be a ConstraintLayout; it is stored as
              // rootLayout, separate from the inner container child.
              return new ContentRowBinding((ConstraintLayout) rootView, container, iconView, labelView, arrowView, valueView);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
