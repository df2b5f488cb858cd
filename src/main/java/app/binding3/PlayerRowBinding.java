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
  public final ConstraintLayout playerCardContent;

  @NonNull
  public final View viewDivisorHorizontalDarkGrey;

  @NonNull
  public final ContentBinding viewLineupPlayerBlock1Left;

  @NonNull
  public final ContentBinding viewLineupPlayerBlock1Right;

  public PlayerRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout playerCardContent,
      @NonNull View viewDivisorHorizontalDarkGrey,
      @NonNull ContentBinding viewLineupPlayerBlock1Left,
      @NonNull ContentBinding viewLineupPlayerBlock1Right) {
    this.rootView = rootView;
    this.playerCardContent = playerCardContent;
    this.viewDivisorHorizontalDarkGrey = viewDivisorHorizontalDarkGrey;
    this.viewLineupPlayerBlock1Left = viewLineupPlayerBlock1Left;
    this.viewLineupPlayerBlock1Right = viewLineupPlayerBlock1Right;
  }

  /**
   * Children are checked in order; the first missing id ends in a NullPointerException naming that
   * resource.
   */
  @NonNull
  public static PlayerRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as playerCardContent; this cast fails if the row root is not a
      // ConstraintLayout.
      ConstraintLayout playerCardContent = (ConstraintLayout) rootView;

      id = R.id.view_divisor_horizontal_dark_grey;
      View viewDivisorHorizontalDarkGrey = ViewBindings.findChildViewById(rootView, id);
      if (viewDivisorHorizontalDarkGrey == null) {
        break missingId;
      }

      id = R.id.view_lineup_player_block_1_left;
      View viewLineupPlayerBlock1Left = ViewBindings.findChildViewById(rootView, id);
      if (viewLineupPlayerBlock1Left == null) {
        break missingId;
      }
      // The left block is bound before the right one is even looked up.
      ContentBinding bindLeft = ContentBinding.bind(viewLineupPlayerBlock1Left);

      id = R.id.view_lineup_player_block_1_right;
      View viewLineupPlayerBlock1Right = ViewBindings.findChildViewById(rootView, id);
      if (viewLineupPlayerBlock1Right == null) {
        break missingId;
      }
      ContentBinding bindRight = ContentBinding.bind(viewLineupPlayerBlock1Right);

      id = R.id.view_player_position_background;
      ImageView viewPlayerPositionBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewPlayerPositionBackground == null) {
        break missingId;
      }

      // rootView and playerCardContent receive the same view object.
      return new PlayerRowBinding(playerCardContent, playerCardContent,
          viewDivisorHorizontalDarkGrey, bindLeft, bindRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
