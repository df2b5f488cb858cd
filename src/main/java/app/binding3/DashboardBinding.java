/*
 * Holds the dashboard screen's views: two advertisement layouts, a progress bar, a toolbar, a view
 * stub and four nested bindings for the cards, header and extra section. Every reference arrives
 * through the constructor, and callers reach a card's inner views through its nested binding, for
 * example rankingCard.doneButton.
 */
package app.binding3;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout;

import binding.BindingRoot;
import databinding.SubstitutionsBinding;

public final class DashboardBinding implements BindingRoot {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AdvertisementLayout topAd;

  @NonNull
  public final AdvertisementLayout bottomAd;

  /**
   * A ContentLoadingProgressBar waits a short minimum before it shows and before it hides, so it
   * may never appear during a very brief load.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final CardButtonBinding rankingCard;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final WhiteButtonCardBinding whiteCard;

  @NonNull
  public final MineLiaHeaderBinding mineLiaHeader;

  @NonNull
  public final SubstitutionsBinding extraSection;

  /**
   * Once inflated, a ViewStub removes itself from its parent, so this field then points at a
   * detached stub and a second inflate throws.
   */
  @NonNull
  public final ViewStub stubView;

  @NonNull
  public final Toolbar toolbar;

  public DashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AdvertisementLayout topAd, @NonNull AdvertisementLayout bottomAd,
      @NonNull ContentLoadingProgressBar progressBar,
      @NonNull CardButtonBinding rankingCard, @NonNull CoordinatorLayout contentLayout,
      @NonNull WhiteButtonCardBinding whiteCard,
      @NonNull MineLiaHeaderBinding mineLiaHeader,
      @NonNull SubstitutionsBinding extraSection, @NonNull ViewStub stubView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.topAd = topAd;
    this.bottomAd = bottomAd;
    this.progressBar = progressBar;
    this.rankingCard = rankingCard;
    this.contentLayout = contentLayout;
    this.whiteCard = whiteCard;
    this.mineLiaHeader = mineLiaHeader;
    this.extraSection = extraSection;
    this.stubView = stubView;
    this.toolbar = toolbar;
  }

  /**
   * Returns rootView, not contentLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
