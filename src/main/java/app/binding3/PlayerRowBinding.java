/*
 * Binds a row made of two content blocks on either side of a divider. bind looks up each required
 * child in a fixed order and wraps the two blocks in ContentBinding. It either returns a binding
 * or throws with the name of the first id it could not find. The constructor can also be called
 * directly with views already in hand.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

public final class PlayerRowBinding implements BindingRoot {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ContentBinding leftRow;

  @NonNull
  public final ContentBinding rightRow;

  public PlayerRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull View dividerView,
      @NonNull ContentBinding leftRow,
      @NonNull ContentBinding rightRow) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.leftRow = leftRow;
    this.rightRow = rightRow;
  }

  @NonNull
  public static PlayerRowBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it names the view that was absent.
    int id;
    missingId: {
      // The root itself serves as contentLayout; this cast fails if the row root is not a
      // ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.view_divisor_horizontal_dark_grey;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.view_lineup_player_block_1_left;
      View leftRow = ViewBindings.findChildViewById(rootView, id);
      if (leftRow == null) {
        break missingId;
      }
      // The left block is bound before the right one is looked up, so any exception from this
      // nested bind comes before an absent right block is reported.
      ContentBinding bindLeft = ContentBinding.bind(leftRow);

      id = R.id.view_lineup_player_block_1_right;
      View rightRow = ViewBindings.findChildViewById(rootView, id);
      if (rightRow == null) {
        break missingId;
      }
      ContentBinding bindRight = ContentBinding.bind(rightRow);

      // This view must also exist; without it bind throws before any binding is built.
      id = R.id.view_player_position_background;
      ImageView viewPlayerPositionBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayerPositionBackground == null) {
        break missingId;
      }

      // rootView and contentLayout receive the same view object.
      return new PlayerRowBinding(contentLayout, contentLayout,
          dividerView, bindLeft, bindRight);
    }
    // Example: if only the right block is absent, id still equals view_lineup_player_block_1_right
    // here, so the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
