/*
 * Holds the views of a scrolling screen: a scroll view root around a ConstraintLayout, six icons,
 * title, subtitle and footer texts, an action button, a progress bar, an AnimatedTalmeRoLayout and
 * two Groups. Every reference comes through the constructor, and getRoot returns the scroll view
 * rather than the inner layout.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;

import com.selvoro.cartolafc.minelia.ranking.change.view.AnimatedTalmeRoLayout;

import binding.BindingRoot;

public final class TalmeRoBinding implements BindingRoot {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView leadIcon;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so hiding detailGroup
   * hides all its members together, and a visibility change made on one member alone can be
   * overridden by the group.
   */
  @NonNull
  public final Group detailGroup;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final Group resultGroup;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView avatarIcon;

  /**
   * ContentLoadingProgressBar waits a short minimum before it shows and then stays visible for a
   * minimum time, so quick loads may never display it.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final AnimatedTalmeRoLayout talmeRoLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView footerText;

  /**
   * Six parameters are ImageViews in a long positional list, so keeping the call's order in step
   * with the fields is what puts each icon in the right slot.
   */
  public TalmeRoBinding(@NonNull NestedScrollView rootView, @NonNull Button actionButton,
      @NonNull ImageView leadIcon, @NonNull Group detailGroup,
      @NonNull ImageView detailIcon, @NonNull Group resultGroup,
      @NonNull ImageView resultIcon, @NonNull ImageView badgeIcon,
      @NonNull ImageView avatarIcon,
      @NonNull ContentLoadingProgressBar progressBar,
      @NonNull ImageView closeIcon,
      @NonNull AnimatedTalmeRoLayout talmeRoLayout,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.leadIcon = leadIcon;
    this.detailGroup = detailGroup;
    this.detailIcon = detailIcon;
    this.resultGroup = resultGroup;
    this.resultIcon = resultIcon;
    this.badgeIcon = badgeIcon;
    this.avatarIcon = avatarIcon;
    this.progressBar = progressBar;
    this.closeIcon = closeIcon;
    this.talmeRoLayout = talmeRoLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
