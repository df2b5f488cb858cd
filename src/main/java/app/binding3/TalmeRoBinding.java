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

/**
 * Views of the ranking change screen, rooted in a NestedScrollView so the whole content scrolls as
 * one.
 */
public final class TalmeRoBinding implements BindingRoot {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button talmeRoButton;

  @NonNull
  public final ImageView talmeRoContestIcon;

  /**
   * A Group's visibility is applied to every view it references, so setting one of those views
   * directly can be overridden by the group.
   */
  @NonNull
  public final Group talmeRoDetailGroup;

  @NonNull
  public final ImageView talmeRoDetailIcon;

  @NonNull
  public final Group talmeRoEmptyGroup;

  @NonNull
  public final ImageView talmeRoEmptyIcon;

  @NonNull
  public final ImageView talmeRoFallbackIcon;

  @NonNull
  public final ImageView talmeRoLockIcon;

  /**
   * ContentLoadingProgressBar delays show and hide so that short loads cause no flicker.
   */
  @NonNull
  public final ContentLoadingProgressBar talmeRoProgressBar;

  @NonNull
  public final ImageView talmeRoTitleIcon;

  @NonNull
  public final AnimatedTalmeRoLayout talmeRoView;

  @NonNull
  public final TextView textViewCurrentRankingDescription;

  @NonNull
  public final TextView textViewTalmeRoMessage;

  @NonNull
  public final ConstraintLayout ticketShopContainer;

  @NonNull
  public final TextView tvTalmeRoTitle;

  /**
   * Arguments must follow the field order. Many share the ImageView, TextView or Group type, so a
   * swapped pair still compiles and binds the wrong view to the wrong field.
   */
  public TalmeRoBinding(@NonNull NestedScrollView rootView, @NonNull Button talmeRoButton,
      @NonNull ImageView talmeRoContestIcon, @NonNull Group talmeRoDetailGroup,
      @NonNull ImageView talmeRoDetailIcon, @NonNull Group talmeRoEmptyGroup,
      @NonNull ImageView talmeRoEmptyIcon, @NonNull ImageView talmeRoFallbackIcon,
      @NonNull ImageView talmeRoLockIcon,
      @NonNull ContentLoadingProgressBar talmeRoProgressBar,
      @NonNull ImageView talmeRoTitleIcon,
      @NonNull AnimatedTalmeRoLayout talmeRoView,
      @NonNull TextView textViewCurrentRankingDescription,
      @NonNull TextView textViewTalmeRoMessage, @NonNull ConstraintLayout ticketShopContainer,
      @NonNull TextView tvTalmeRoTitle) {
    this.rootView = rootView;
    this.talmeRoButton = talmeRoButton;
    this.talmeRoContestIcon = talmeRoContestIcon;
    this.talmeRoDetailGroup = talmeRoDetailGroup;
    this.talmeRoDetailIcon = talmeRoDetailIcon;
    this.talmeRoEmptyGroup = talmeRoEmptyGroup;
    this.talmeRoEmptyIcon = talmeRoEmptyIcon;
    this.talmeRoFallbackIcon = talmeRoFallbackIcon;
    this.talmeRoLockIcon = talmeRoLockIcon;
    this.talmeRoProgressBar = talmeRoProgressBar;
    this.talmeRoTitleIcon = talmeRoTitleIcon;
    this.talmeRoView = talmeRoView;
    this.textViewCurrentRankingDescription = textViewCurrentRankingDescription;
    this.textViewTalmeRoMessage = textViewTalmeRoMessage;
    this.ticketShopContainer = ticketShopContainer;
    this.tvTalmeRoTitle = tvTalmeRoTitle;
  }

  /**
   * Returns the scroll container, not an inner layout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
