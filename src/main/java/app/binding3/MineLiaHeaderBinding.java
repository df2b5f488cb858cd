/*
 * Keeps the header's views as final fields: images for the crest, photo, ranking and sponsors
 * background, texts for the team, user and ranking names, a MineLiaProgress view and the nested
 * summary binding. The constructor stores what it receives without any lookup, and getRoot returns
 * rootView.
 */
package app.binding3;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvoro.cartolafc.minelia.header.view.MineLiaProgress;

import binding.BindingRoot;
import databinding.ScoreCardBinding;

/**
 * Header of the post-round area; summary is a nested binding and touchPointStub an
 * uninflated ViewStub.
 */
public final class MineLiaHeaderBinding implements BindingRoot {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView crest;

  /**
   * Inflating the stub replaces it in the hierarchy, so this reference stays on the detached stub;
   * use the view that inflate returns, and inflate only once.
   */
  @NonNull
  public final ViewStub touchPointStub;

  @NonNull
  public final ImageView playerPhoto;

  /**
   * This is a second ConstraintLayout, distinct from rootView, so code that sizes or styles the
   * header must pick the right one.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MineLiaProgress progress;

  @NonNull
  public final ScoreCardBinding summary;

  @NonNull
  public final ImageView rankingIcon;

  /**
   * rankingIcon and rankingTint are two separate image views, and changing one leaves the other as
   * it is.
   */
  @NonNull
  public final ImageView rankingTint;

  @NonNull
  public final TextView rankingName;

  @NonNull
  public final ImageView sponsorsBackground;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView userName;

  public MineLiaHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView crest, @NonNull ViewStub touchPointStub,
      @NonNull ImageView playerPhoto, @NonNull ConstraintLayout container,
      @NonNull MineLiaProgress progress,
      @NonNull ScoreCardBinding summary, @NonNull ImageView rankingIcon,
      @NonNull ImageView rankingTint, @NonNull TextView rankingName,
      @NonNull ImageView sponsorsBackground,
      @NonNull TextView teamName,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.crest = crest;
    this.touchPointStub = touchPointStub;
    this.playerPhoto = playerPhoto;
    this.container = container;
    this.progress = progress;
    this.summary = summary;
    this.rankingIcon = rankingIcon;
    this.rankingTint = rankingTint;
    this.rankingName = rankingName;
    this.sponsorsBackground = sponsorsBackground;
    this.teamName = teamName;
    this.userName = userName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
