package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

/**
 * Binding for one score item; bind() checks every child before building it.
 */
public final class ScoreItemBinding implements BindingRoot {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView includeShareCardGroupLeft;

  @NonNull
  public final ImageView includeShareCardGroupNumbColumnd;

  @NonNull
  public final ImageView includeShareCardGroupNumbDay;

  @NonNull
  public final ImageView includeShareCardGroupNumbMonth;

  @NonNull
  public final TextView includeShareCardPoints;

  @NonNull
  public final TextView includeShareCardPointsTitle;

  @NonNull
  public final TextView includeShareCardRound;

  @NonNull
  public final TextView includeShareCardTitle;

  public ScoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView includeShareCardGroupLeft,
      @NonNull ImageView includeShareCardGroupNumbColumnd,
      @NonNull ImageView includeShareCardGroupNumbDay,
      @NonNull ImageView includeShareCardGroupNumbMonth,
      @NonNull TextView includeShareCardPoints, @NonNull TextView includeShareCardPointsTitle,
      @NonNull TextView includeShareCardRound, @NonNull TextView includeShareCardTitle) {
    this.rootView = rootView;
    this.includeShareCardGroupLeft = includeShareCardGroupLeft;
    this.includeShareCardGroupNumbColumnd = includeShareCardGroupNumbColumnd;
    this.includeShareCardGroupNumbDay = includeShareCardGroupNumbDay;
    this.includeShareCardGroupNumbMonth = includeShareCardGroupNumbMonth;
    this.includeShareCardPoints = includeShareCardPoints;
    this.includeShareCardPointsTitle = includeShareCardPointsTitle;
    this.includeShareCardRound = includeShareCardRound;
    this.includeShareCardTitle = includeShareCardTitle;
  }

  /**
   * Looks up each child by id in turn; the first null result aborts with a NullPointerException
   * naming that id's resource.
   */
  @NonNull
  public static ScoreItemBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the return and leaves id set to the child that failed.
    missingId: {
      id = R.id.include_share_card_group_left;
      ImageView includeShareCardGroupLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (includeShareCardGroupLeft == null) {
        break missingId;
      }

      // The ids are used as declared, truncated names included; a rename in the layout needs the
      // same change here.
      id = R.id.include_share_card_group_numb_colu;
      ImageView includeShareCardGroupNumbColumnd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (includeShareCardGroupNumbColumnd == null) {
        break missingId;
      }

      id = R.id.include_share_card_group_numb_day_;
      ImageView includeShareCardGroupNumbDay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (includeShareCardGroupNumbDay == null) {
        break missingId;
      }

      id = R.id.include_share_card_group_numb_mont;
      ImageView includeShareCardGroupNumbMonth = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (includeShareCardGroupNumbMonth == null) {
        break missingId;
      }

      id = R.id.include_share_card_points;
      TextView includeShareCardPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (includeShareCardPoints == null) {
        break missingId;
      }

      id = R.id.include_share_card_points_title;
      TextView includeShareCardPointsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (includeShareCardPointsTitle == null) {
        break missingId;
      }

      id = R.id.include_share_card_round;
      TextView includeShareCardRound = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (includeShareCardRound == null) {
        break missingId;
      }

      id = R.id.include_share_card_title;
      TextView includeShareCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (includeShareCardTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even when
      // every child is present.
      return new ScoreItemBinding((ConstraintLayout) rootView, includeShareCardGroupLeft,
          includeShareCardGroupNumbColumnd, includeShareCardGroupNumbDay,
          includeShareCardGroupNumbMonth, includeShareCardPoints, includeShareCardPointsTitle,
          includeShareCardRound, includeShareCardTitle);
    }
    // getResourceName throws Resources.NotFoundException if id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
