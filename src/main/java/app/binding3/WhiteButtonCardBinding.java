package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;
import com.google.android.material.card.MaterialCardView;

import binding.BindingRoot;

/**
 * A card with title, subtitle, a white button and two ScoreItemBinding children.
 */
public final class WhiteButtonCardBinding implements BindingRoot {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final DefaultWhiteButton includeYouWereLuckyButton;

  @NonNull
  public final MaterialCardView includeYouWereLuckyCard;

  @NonNull
  public final TextView includeYouWereLuckySubtitle;

  @NonNull
  public final TextView includeYouWereLuckyTitle;

  /**
   * Each side is its own ScoreItemBinding, so both share field names but not views.
   */
  @NonNull
  public final ScoreItemBinding scoreItemLeft;

  @NonNull
  public final ScoreItemBinding scoreItemRight;

  /**
   * The two score items share a type; swapping them still compiles but exchanges left and right.
   */
  public WhiteButtonCardBinding(@NonNull MaterialCardView rootView,
      @NonNull DefaultWhiteButton includeYouWereLuckyButton,
      @NonNull MaterialCardView includeYouWereLuckyCard,
      @NonNull TextView includeYouWereLuckySubtitle, @NonNull TextView includeYouWereLuckyTitle,
      @NonNull ScoreItemBinding scoreItemLeft, @NonNull ScoreItemBinding scoreItemRight) {
    this.rootView = rootView;
    this.includeYouWereLuckyButton = includeYouWereLuckyButton;
    this.includeYouWereLuckyCard = includeYouWereLuckyCard;
    this.includeYouWereLuckySubtitle = includeYouWereLuckySubtitle;
    this.includeYouWereLuckyTitle = includeYouWereLuckyTitle;
    this.scoreItemLeft = scoreItemLeft;
    this.scoreItemRight = scoreItemRight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
