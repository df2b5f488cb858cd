/*
 * Collects typed references to the league profile header's views, so the screen's code can fill
 * the team, score, ranking and valuation parts without searching the view hierarchy. It implements
 * BindingRoot rather than ViewBinding, and getRoot is how that interface reaches the outer layout.
 * The super-cards block arrives as its own nested binding, so its views are reached through that
 * object rather than through fields here.
 */
package app.league.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.card.MaterialCardView;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteMaterialButton;

import binding.BindingRoot;

/**
 * View references for the profile header that LeagueScreenBinding holds: the team, its scores,
 * ranking, patrimony reset, the contextual action button and the super-cards block. Every field
 * is set once in the constructor and is not null.
 */
public final class LeaguesPagerBinding implements BindingRoot {
   /**
    * The outer layout that getRoot returns; headerContent is a separate ConstraintLayout
    * reference.
    */
   @NonNull
   public final ConstraintLayout rootView;
   /**
    * A ContentLoadingProgressBar waits before it appears and stays up for a minimum time once
    * shown, so a brief action load may never make it visible.
    */
   @NonNull
   public final ContentLoadingProgressBar actionLoading;
   @NonNull
   public final ConstraintLayout headerContent;
   /**
    * Typed as the app's DefaultWhiteMaterialButton rather than as a platform button, so callers
    * can use that class's own members.
    */
   @NonNull
   public final DefaultWhiteMaterialButton actionButton;
   @NonNull
   public final ImageView crestImage;
   @NonNull
   public final ImageView editButton;
   @NonNull
   public final ImageView knowMoreButton;
   @NonNull
   public final ImageView photoImage;
   @NonNull
   public final TextView bestRankingLabel;
   /**
    * A MaterialCardView, so card styling such as stroke and corner radius can be changed through
    * this reference.
    */
   @NonNull
   public final MaterialCardView rankingCard;
   @NonNull
   public final ImageView rankingBadgeImage;
   @NonNull
   public final TextView lastScoreLabel;
   @NonNull
   public final TextView patrimonyLabel;
   @NonNull
   public final ImageView rankingIconImage;
   @NonNull
   public final TextView patrimonyResetLabel;
   /**
    * A nested CardsBinding rather than a view; the block's views are reached through this object.
    */
   @NonNull
   public final CardsBinding zenveVexLayout;
   @NonNull
   public final TextView previousRankingLabel;
   @NonNull
   public final TextView rankingNameLabel;
   @NonNull
   public final LinearLayout patrimonyResetArea;
   @NonNull
   public final TextView sinceLabel;
   @NonNull
   public final TextView teamNameLabel;
   /**
    * valuationContainer is a LinearLayout and valuationLabel is the TextView, so any text must go
    * to the label.
    */
   @NonNull
   public final LinearLayout valuationContainer;
   @NonNull
   public final TextView totalScoreLabel;
   @NonNull
   public final TextView userNameLabel;
   @NonNull
   public final ImageView shirtImage;
   @NonNull
   public final TextView valuationLabel;

   /**
    * Takes twenty-six positional arguments, mostly TextViews and ImageViews, so swapping two of
    * the same type still compiles and binds crossed views; keep each call in this parameter order.
    */
   public LeaguesPagerBinding(@NonNull ConstraintLayout rootView,
         @NonNull ContentLoadingProgressBar actionLoading,
         @NonNull ConstraintLayout headerContent,
         @NonNull DefaultWhiteMaterialButton actionButton,
         @NonNull ImageView crestImage,
         @NonNull ImageView editButton,
         @NonNull ImageView knowMoreButton,
         @NonNull ImageView photoImage,
         @NonNull TextView bestRankingLabel,
         @NonNull MaterialCardView rankingCard,
         @NonNull ImageView rankingBadgeImage,
         @NonNull TextView lastScoreLabel,
         @NonNull TextView patrimonyLabel,
         @NonNull ImageView rankingIconImage,
         @NonNull TextView patrimonyResetLabel,
         @NonNull CardsBinding zenveVexLayout,
         @NonNull TextView previousRankingLabel,
         @NonNull TextView rankingNameLabel,
         @NonNull LinearLayout patrimonyResetArea,
         @NonNull TextView sinceLabel,
         @NonNull TextView teamNameLabel,
         @NonNull LinearLayout valuationContainer,
         @NonNull TextView totalScoreLabel,
         @NonNull TextView userNameLabel,
         @NonNull ImageView shirtImage,
         @NonNull TextView valuationLabel) {
      this.rootView = rootView;
      this.actionLoading = actionLoading;
      this.headerContent = headerContent;
      this.actionButton = actionButton;
      this.crestImage = crestImage;
      this.editButton = editButton;
      this.knowMoreButton = knowMoreButton;
      this.photoImage = photoImage;
      this.bestRankingLabel = bestRankingLabel;
      this.rankingCard = rankingCard;
      this.rankingBadgeImage = rankingBadgeImage;
      this.lastScoreLabel = lastScoreLabel;
      this.patrimonyLabel = patrimonyLabel;
      this.rankingIconImage = rankingIconImage;
      this.patrimonyResetLabel = patrimonyResetLabel;
      this.zenveVexLayout = zenveVexLayout;
      this.previousRankingLabel = previousRankingLabel;
      this.rankingNameLabel = rankingNameLabel;
      this.patrimonyResetArea = patrimonyResetArea;
      this.sinceLabel = sinceLabel;
      this.teamNameLabel = teamNameLabel;
      this.valuationContainer = valuationContainer;
      this.totalScoreLabel = totalScoreLabel;
      this.userNameLabel = userNameLabel;
      this.shirtImage = shirtImage;
      this.valuationLabel = valuationLabel;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Returns the same rootView instance on every call; nothing is created or inflated here.
      return this.rootView;
   }
}
