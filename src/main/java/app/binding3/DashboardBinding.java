package app.binding3;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout;

import binding.BindingRoot;

/**
 * Views of the dashboard layout; included layouts appear as nested bindings, not raw views.
 */
public final class DashboardBinding implements BindingRoot {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AdvertisementLayout dashboardTopAd;

  @NonNull
  public final AdvertisementLayout dashboardBottomAd;

  @NonNull
  public final ContentLoadingProgressBar dashboardProgress;

  @NonNull
  public final CardButtonBinding includeRankingFlowJump;

  /**
   * A separate field from rootView though both are CoordinatorLayout; the constructor does not
   * require them to differ.
   */
  @NonNull
  public final CoordinatorLayout dashboardCoordinator;

  @NonNull
  public final WhiteButtonCardBinding includeYouWereLuckyCard;

  @NonNull
  public final MineLiaHeaderBinding includeMineLia;

  @NonNull
  public final ExtraSectionBinding includeExtraSection;

  /**
   * Stays a ViewStub. Inflating it removes the stub from the hierarchy, so this reference no
   * longer points at a live view.
   */
  @NonNull
  public final ViewStub dashboardMineLiaStub;

  @NonNull
  public final Toolbar dashboardToolbar;

  public DashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AdvertisementLayout dashboardTopAd, @NonNull AdvertisementLayout dashboardBottomAd,
      @NonNull ContentLoadingProgressBar dashboardProgress,
      @NonNull CardButtonBinding includeRankingFlowJump, @NonNull CoordinatorLayout dashboardCoordinator,
      @NonNull WhiteButtonCardBinding includeYouWereLuckyCard,
      @NonNull MineLiaHeaderBinding includeMineLia,
      @NonNull ExtraSectionBinding includeExtraSection, @NonNull ViewStub dashboardMineLiaStub,
      @NonNull Toolbar dashboardToolbar) {
    this.rootView = rootView;
    this.dashboardTopAd = dashboardTopAd;
    this.dashboardBottomAd = dashboardBottomAd;
    this.dashboardProgress = dashboardProgress;
    this.includeRankingFlowJump = includeRankingFlowJump;
    this.dashboardCoordinator = dashboardCoordinator;
    this.includeYouWereLuckyCard = includeYouWereLuckyCard;
    this.includeMineLia = includeMineLia;
    this.includeExtraSection = includeExtraSection;
    this.dashboardMineLiaStub = dashboardMineLiaStub;
    this.dashboardToolbar = dashboardToolbar;
  }

  /**
   * Returns rootView, not dashboardCoordinator.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
