/*
 * Wraps a ConstraintLayout that holds four image views and four text views. bind finds each child
 * by its resource id in a fixed order and stops at the first one absent, throwing with that id's
 * resource name. Only when all eight exist does it build the binding.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

public final class ScoreItemBinding implements BindingRoot {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  public ScoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon,
      @NonNull ImageView thirdIcon,
      @NonNull ImageView fourthIcon,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @NonNull
  public static ScoreItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a check breaks out it holds exactly the id that failed.
    int id;
    // Each failed check breaks out of this labelled block to the throw below, and success returns
    // from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.include_share_card_group_left;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.include_share_card_group_numb_colu;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.include_share_card_group_numb_day_;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.include_share_card_group_numb_mont;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      // From here the lookups expect TextViews, and findChildViewById is generic, so a view with
      // one of these ids that is not a TextView fails with a ClassCastException at this assignment
      // instead of the missing-view error.
      id = R.id.include_share_card_points;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.include_share_card_points_title;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.include_share_card_round;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.include_share_card_title;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new ScoreItemBinding((ConstraintLayout) rootView, firstIcon,
          secondIcon, thirdIcon,
          fourthIcon, firstText, secondText,
          thirdText, fourthText);
    }
    // Example: with the first three icons present and include_share_card_group_numb_mont absent,
    // id holds that fourth icon's id and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
