/*
 * Holds the highlights card's views, handed in ready-found: the constructor stores each of its
 * twenty-one arguments in the public field of the same name, and getRoot returns rootView. The
 * captain, highest and lowest rows each have a crest, photo, nickname, position and score; only
 * the captain row adds points and a bonus icon. rowSeparator, highlightsContainer and footer
 * belong to none of those rows.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import binding.BindingRoot;

/**
 * Views of the post-round highlights card (captain, highest and lowest scorer rows), in the order
 * that MineLiaActivity looks them up.
 */
public final class SubstitutionsBinding implements BindingRoot {
  @NonNull public final MaterialCardView rootView;
  @NonNull public final ImageView captainBonusIcon;
  @NonNull public final TextView captainNickName;
  @NonNull public final ImageView captainCrest;
  @NonNull public final TextView captainPoints;
  @NonNull public final ImageView captainPhoto;
  @NonNull public final TextView captainPosition;
  @NonNull public final TextView captainScore;
  /**
   * rowSeparator falls between the captain fields and the highest-scorer fields in the argument
   * order.
   */
  @NonNull public final View rowSeparator;
  @NonNull public final ImageView highestCrest;
  @NonNull public final TextView highestNickName;
  @NonNull public final ImageView highestPhoto;
  @NonNull public final TextView highestPosition;
  @NonNull public final TextView highestScore;
  @NonNull public final ImageView lowestCrest;
  @NonNull public final TextView lowestNickName;
  @NonNull public final ImageView lowestPhoto;
  @NonNull public final TextView lowestPosition;
  @NonNull public final TextView lowestScore;
  /**
   * A second MaterialCardView field, separate from rootView; getRoot returns rootView, not this
   * one.
   */
  @NonNull public final MaterialCardView highlightsContainer;
  @NonNull public final View footer;

  /**
   * Arguments follow the field order row by row; each row's crest and photo are both ImageViews,
   * and its nickname, position and score are all TextViews, so a misplaced pair compiles
   * unnoticed.
   */
  public SubstitutionsBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView captainBonusIcon, @NonNull TextView captainNickName,
      @NonNull ImageView captainCrest, @NonNull TextView captainPoints,
      @NonNull ImageView captainPhoto, @NonNull TextView captainPosition,
      @NonNull TextView captainScore, @NonNull View rowSeparator,
      @NonNull ImageView highestCrest, @NonNull TextView highestNickName,
      @NonNull ImageView highestPhoto, @NonNull TextView highestPosition,
      @NonNull TextView highestScore, @NonNull ImageView lowestCrest,
      @NonNull TextView lowestNickName, @NonNull ImageView lowestPhoto,
      @NonNull TextView lowestPosition, @NonNull TextView lowestScore,
      @NonNull MaterialCardView highlightsContainer, @NonNull View footer) {
    this.rootView = rootView;
    this.captainBonusIcon = captainBonusIcon;
    this.captainNickName = captainNickName;
    this.captainCrest = captainCrest;
    this.captainPoints = captainPoints;
    this.captainPhoto = captainPhoto;
    this.captainPosition = captainPosition;
    this.captainScore = captainScore;
    this.rowSeparator = rowSeparator;
    this.highestCrest = highestCrest;
    this.highestNickName = highestNickName;
    this.highestPhoto = highestPhoto;
    this.highestPosition = highestPosition;
    this.highestScore = highestScore;
    this.lowestCrest = lowestCrest;
    this.lowestNickName = lowestNickName;
    this.lowestPhoto = lowestPhoto;
    this.lowestPosition = lowestPosition;
    this.lowestScore = lowestScore;
    this.highlightsContainer = highlightsContainer;
    this.footer = footer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
