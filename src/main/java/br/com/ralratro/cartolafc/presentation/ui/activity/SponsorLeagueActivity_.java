/*
 * Prepares a SponsorLeagueActivity by filling its two adapters, presenter, intent extras and saved
 * fields, and then binding its views. onCreate swaps in this activity's view-change notifier, runs
 * init_ and then the base onCreate. It then restores the previous notifier and sets the layout,
 * whose notification binds fifteen view fields and calls afterViews. The share menu item and
 * request code 2743 are routed to base-class handlers. IntentBuilder_ puts slug, market status and
 * isPro under the keys that injectExtras_ reads.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.presentation.presenter.SponsorLeaguePresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.OrderRankingLordeTiaAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.SponsorLeagueAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomStaticViewPager;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewLeagueInfo;
import br.com.ralratro.cartolafc.presentation.ui.views.LimitLeagueIndicatorView;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SponsorLeagueActivity_
  extends SponsorLeagueActivity
  implements HasViews, OnViewChangedListener
{

    /**
     * Intent keys; IntentBuilder_ writes the same literals, so a change here must be matched
     * there.
     */
    public final static String SLUG_EXTRA = "extra_slug";
    public final static String MARKET_STATUS_VO_EXTRA = "extra_market_status";
    public final static String IS_PRO_EXTRA = "extra_is_pro";

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The prior notifier is returned and put back after the base onCreate, so only this activity's
    // notifier holds the listener registered in init_.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before the base onCreate, so adapters, presenter, extras and restored fields are set
    // when base code runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The setContentView override notifies listeners, which binds the views and calls afterViews.
    setContentView(R.layout.activity_sponsor_league);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // The cast is unchecked; asking for the wrong view type fails with ClassCastException where
    // the result is assigned.
    return ((T) findViewById(id));
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    sponsorLeagueAdapter = SponsorLeagueAdapter_.getInstance_(this);
    rankingLeagueAdapter = OrderRankingLordeTiaAdapter_.getInstance_(this);
    sponsorLeaguePresenter = SponsorLeaguePresenterImpl_.getInstance_(this);
    injectExtras_();
    // Saved state is applied after extras, so on recreation the saved slug, marketStatusVO and
    // isPro replace the intent's values.
    restoreSavedInstanceState_(savedInstanceState);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each overload notifies, so views are rebound however the content is set.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static SponsorLeagueActivity_.IntentBuilder_ intent(Context context) {
    return new SponsorLeagueActivity_.IntentBuilder_(context);
  }

  public static SponsorLeagueActivity_.IntentBuilder_ intent(Fragment supportFragment) {
    return new SponsorLeagueActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.activity_sponsor_league_toolbar));
    swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.activity_sponsor_league_swipe_refresh));
    customStaticViewPager = ((CustomStaticViewPager) hasViews.internalFindViewById(R.id.activity_sponsor_league_viewpager_highlights));
    customViewLeagueInfo = ((CustomViewLeagueInfo) hasViews.internalFindViewById(R.id.activity_sponsor_league_custom_view_league_info));
    circlePageIndicator = ((CircleIndicator) hasViews.internalFindViewById(R.id.activity_sponsor_league_indicator_highlights));
    spinnerRanking = ((AppCompatSpinner) hasViews.internalFindViewById(R.id.activity_sponsor_league_spinner_ranking));
    textViewEmptyState = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_sponsor_league_text_view_empty_state));
    frameLayoutCaptainRanking = ((FrameLayout) hasViews.internalFindViewById(R.id.activity_sponsor_league_captain_ranking_container));
    limitLeagueIndicatorView = ((LimitLeagueIndicatorView) hasViews.internalFindViewById(R.id.activity_sponsor_league_limit_league_indicator));
    recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.activity_sponsor_league_recycler_view));
    progressBar = ((ContentLoadingProgressBar) hasViews.internalFindViewById(R.id.activity_league_sponsor_progress));
    groupData = ((Group) hasViews.internalFindViewById(R.id.activity_sponsor_league_group_data));
    groupHighlights = ((Group) hasViews.internalFindViewById(R.id.activity_sponsor_league_group_highlights));
    customErrorView = ((CustomErrorView) hasViews.internalFindViewById(R.id.activity_sponsor_league_error_view));
    regulationWarningContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.regulationWarningContainer));
    // Called only after all view fields are assigned, so afterViews can rely on them.
    afterViews();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The share item is handled and consumed by returning true; any other id goes to the base
      // class.
      case R.id.menu_item_sponsor_share:
        clickShareSponsorLeague();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    // Each field is set only when its key is present; a missing key, or no extras at all, leaves
    // the current value.
    if (extras_!= null) {
      if (extras_.containsKey(SLUG_EXTRA)) {
        slug = (extras_.getString(SLUG_EXTRA));
      }
      if (extras_.containsKey(MARKET_STATUS_VO_EXTRA)) {
        // The value under this key is cast to MarketStatusVO, so a different serializable type
        // here fails with ClassCastException.
        marketStatusVO = ((MarketStatusVO) extras_.getSerializable(MARKET_STATUS_VO_EXTRA));
      }
      if (extras_.containsKey(IS_PRO_EXTRA)) {
        isPro = extras_.getBoolean(IS_PRO_EXTRA);
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reading extras lets a replacement intent update slug, marketStatusVO and isPro.
    injectExtras_();
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
    // Thirteen fields are saved, and each key must match the one read in
    // restoreSavedInstanceState_.
    savedInstanceState.putString("slug", slug);
    savedInstanceState.putSerializable("marketStatusVO", marketStatusVO);
    savedInstanceState.putBoolean("isPro", isPro);
    savedInstanceState.putInt("status", status);
    savedInstanceState.putInt("resultCode", resultCode);
    savedInstanceState.putInt("spinnerPosition", spinnerPosition);
    savedInstanceState.putInt("playerLeagueType", playerLeagueType);
    savedInstanceState.putBoolean("isFirstTime", isFirstTime);
    savedInstanceState.putBoolean("shouldShowOptIn", shouldShowOptIn);
    savedInstanceState.putBoolean("isIndicatorEnabled", isIndicatorEnabled);
    savedInstanceState.putString("lastSelected", lastSelected);
    savedInstanceState.putSerializable("leagueDetailsVO", leagueDetailsVO);
    savedInstanceState.putSerializable("rankingLeagueVOArrayList", rankingLeagueVOArrayList);
  }

  private void restoreSavedInstanceState_(Bundle savedInstanceState) {
    // The bundle is null on a fresh start, so the fields keep their defaults and extras values.
    if (savedInstanceState == null) {
      return ;
    }
    slug = savedInstanceState.getString("slug");
    marketStatusVO = ((MarketStatusVO) savedInstanceState.getSerializable("marketStatusVO"));
    isPro = savedInstanceState.getBoolean("isPro");
    // getInt and getBoolean return 0 and false for a missing key, so a bundle lacking a key resets
    // that field rather than keeping it.
    status = savedInstanceState.getInt("status");
    resultCode = savedInstanceState.getInt("resultCode");
    spinnerPosition = savedInstanceState.getInt("spinnerPosition");
    playerLeagueType = savedInstanceState.getInt("playerLeagueType");
    isFirstTime = savedInstanceState.getBoolean("isFirstTime");
    shouldShowOptIn = savedInstanceState.getBoolean("shouldShowOptIn");
    isIndicatorEnabled = savedInstanceState.getBoolean("isIndicatorEnabled");
    lastSelected = savedInstanceState.getString("lastSelected");
    leagueDetailsVO = ((LeagueDetailsVO) savedInstanceState.getSerializable("leagueDetailsVO"));
    // Raw cast: the element type of the restored list is not checked.
    rankingLeagueVOArrayList = ((ArrayList) savedInstanceState.getSerializable("rankingLeagueVOArrayList"));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The base handler runs first. The resultCode passed on below is the parameter, which shadows
    // the saved resultCode field.
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // Only request code 2743 is handled. For example, a result for 2743 with resultCode -1
      // reaches onResultSettings(-1), and any other request code is ignored here.
      case 2743:
        onResultSettings(resultCode);
        break;
      default:
        break;
    }
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<SponsorLeagueActivity_.IntentBuilder_>
  {

    private Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, SponsorLeagueActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // The fragment's activity supplies the context, and the fragment is kept so results can
      // return to it.
      super(fragment.getActivity(), SponsorLeagueActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A fragment comes first, then an Activity context with lastOptions; any other context uses
      // plain startActivity, so no result comes back.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }

    /**
     * Each setter writes the literal key that matches the corresponding _EXTRA constant.
     */
    public SponsorLeagueActivity_.IntentBuilder_ slug(String slug) {
      return super.extra("extra_slug", slug);
    }

    public SponsorLeagueActivity_.IntentBuilder_ marketStatusVO(MarketStatusVO marketStatusVO) {
      return super.extra("extra_market_status", marketStatusVO);
    }

    public SponsorLeagueActivity_.IntentBuilder_ isPro(boolean isPro) {
      return super.extra("extra_is_pro", isPro);
    }

  }

}
