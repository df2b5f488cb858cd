/*
 * Holds the summary card's views, handed in ready-found: the constructor stores each of its
 * fourteen arguments in the public field of the same name, and getRoot returns the
 * ConstraintLayout. Average patrimony and average score each have a separate container view
 * besides their text, while patrimony and the last score each pair a variance text with a variance
 * image.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

/**
 * Views of the post-round summary card inside the MineLia header, in the order that
 * MineLiaActivity looks them up.
 */
public final class ScoreCardBinding implements BindingRoot {
  /**
   * Public, and the same view that getRoot returns.
   */
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final TextView averagePatrimony;
  @NonNull public final View averagePatrimonyContainer;
  @NonNull public final TextView averagePatrimonyLabel;
  @NonNull public final TextView averageScore;
  @NonNull public final View averageScoreContainer;
  @NonNull public final View divider;
  @NonNull public final TextView lastScore;
  @NonNull public final TextView lastScoreVariance;
  /**
   * Variance comes as a text and an image apiece, for the last score here and for patrimony below.
   */
  @NonNull public final ImageView lastScoreVarianceImage;
  @NonNull public final TextView patrimonyVariance;
  @NonNull public final ImageView patrimonyVarianceImage;
  @NonNull public final TextView patrimony;
  @NonNull public final TextView summaryRound;

  /**
   * Arguments come in the same order as the fields; several neighbouring ones share the TextView
   * or ImageView type, so a swapped pair still compiles.
   */
  public ScoreCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView averagePatrimony,
      @NonNull View averagePatrimonyContainer, @NonNull TextView averagePatrimonyLabel,
      @NonNull TextView averageScore, @NonNull View averageScoreContainer, @NonNull View divider,
      @NonNull TextView lastScore, @NonNull TextView lastScoreVariance,
      @NonNull ImageView lastScoreVarianceImage, @NonNull TextView patrimonyVariance,
      @NonNull ImageView patrimonyVarianceImage, @NonNull TextView patrimony,
      @NonNull TextView summaryRound) {
    this.rootView = rootView;
    this.averagePatrimony = averagePatrimony;
    this.averagePatrimonyContainer = averagePatrimonyContainer;
    this.averagePatrimonyLabel = averagePatrimonyLabel;
    this.averageScore = averageScore;
    this.averageScoreContainer = averageScoreContainer;
    this.divider = divider;
    this.lastScore = lastScore;
    this.lastScoreVariance = lastScoreVariance;
    this.lastScoreVarianceImage = lastScoreVarianceImage;
    this.patrimonyVariance = patrimonyVariance;
    this.patrimonyVarianceImage = patrimonyVarianceImage;
    this.patrimony = patrimony;
    this.summaryRound = summaryRound;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
