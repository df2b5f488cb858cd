/*
 * Screen shown while the market is closed, driven by its presenter through the MarketClosedView
 * callbacks. afterViews registers and attaches the presenter, then requests the team. The
 * presenter answers by showing one of the two content views, redirecting to another state through
 * HomeActivity, or installing the partial-list page. Most navigation is delegated to HomeActivity
 * and is skipped when getActivity returns null. The presenter is unregistered in onDestroyView, or
 * earlier, as soon as the partial-list page is installed.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import androidx.viewpager.widget.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.SectionBeanVO;
import br.com.ralratro.cartolafc.model.event.http.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.MarketClosedPresenter;
import br.com.ralratro.cartolafc.presentation.presenter.MarketClosedPresenterImpl;
import br.com.ralratro.cartolafc.presentation.ui.activity.HomeActivity;
import br.com.ralratro.cartolafc.presentation.ui.activity.MatchesActivity_;
import br.com.ralratro.cartolafc.presentation.ui.activity.ScoredAthletesActivity_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.MarketClosedTabsAdapter;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontType;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl;
import br.com.ralratro.cartolafc.presentation.ui.views.MorpheusDialog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.OptionsMenuItem;
import org.androidannotations.annotations.ViewById;

@SuppressWarnings("ConstantConditions")
@EFragment(R.layout.fragment_market_closed)
@OptionsMenu(R.menu.menu_my_team)
public class MarketClosedFragment extends BaseFragment implements MarketClosedView {

    @Bean(FontTypeImpl.class)
    FontType fontTypeImpl;

    /**
     * Its register call in afterViews is paired with unregister in onDestroyView and in
     * addPartialListFragment.
     */
    @Bean(MarketClosedPresenterImpl.class)
    MarketClosedPresenter marketClosedPresenter;

    //==================================================================================================================
    // # View
    //==================================================================================================================

    @ViewById(R.id.view_market_closed_with_team_content_main)
    View viewMarketClosedWithTeam;
    @ViewById(R.id.view_market_closed_without_team_content_main)
    View viewMarketClosedWithoutTeam;
    /**
     * Holds the partial-list page. It may be null after the view is destroyed, which is why
     * addPartialListFragment checks it.
     */
    @ViewById(R.id.view_market_closed_with_team_viewpager)
    ViewPager viewPager;
    @ViewById(R.id.view_market_closed_without_team_textview_market_alert)
    TextView marketAlert;
    @ViewById(R.id.fragment_market_closed_progress)
    ProgressBar progressBar;

    /**
     * Created in afterViews, so the loading-dialog methods may only be called after that.
     */
    MorpheusDialog morpheusDialog;

    //==================================================================================================================
    // # Bundle
    //==================================================================================================================

    @FragmentArg("LAST_ROUND_REQUEST") @InstanceState int lastRoundRequest;
    /**
     * An int forwarded unchanged as the TOOLBAR_TITLE argument of the partial-list page. Like
     * lastRoundRequest, it is first read from the arguments and then kept across recreation by
     * saved state.
     */
    @FragmentArg("TOOLBAR_TITLE") @InstanceState int title;

    //==================================================================================================================
    // # Init
    //==================================================================================================================

    public MarketClosedFragment() {}

    @AfterViews
    void afterViews() {
        // Created before the presenter starts, so the loading dialog exists when callbacks arrive.
        morpheusDialog = new MorpheusDialog(getActivity());
        // Needed for the menu_my_team items to appear and for the menu handlers below to be
        // called.
        setHasOptionsMenu(true);
        // Registers, then attaches the view, then requests the team, so the presenter already
        // holds this view when getMyTeam starts.
        marketClosedPresenter.register();
        marketClosedPresenter.attachView(this);
        // The first load asks with lastRoundRequest, which is 0 when no round was passed.
        marketClosedPresenter.getMyTeam(lastRoundRequest);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the parent tears the view down.
        marketClosedPresenter.unregister();
        super.onDestroyView();
    }

    //==================================================================================================================
    // # Header
    //==================================================================================================================

    @Override
    public void showHeader() {
        final HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.showStatusHeader();
        }
    }

    @Override
    public void setTitleToolbar() {
        final HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            // Uses a fixed string resource; the title argument is not used here.
            homeActivity.setTitleToolbar(R.string.fragment_market_closed_title);
        }
    }

    //==================================================================================================================
    // # Show & Hide
    //==================================================================================================================

    @Override
    public void showViewMarketClosedWithoutTeam() {
        // Only makes the view visible and never hides the other content view, so the presenter
        // decides which of the two appears.
        if (viewMarketClosedWithoutTeam != null) {
            viewMarketClosedWithoutTeam.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showViewMarketClosedWithTeam() {
        if (viewMarketClosedWithTeam != null) {
            viewMarketClosedWithTeam.setVisibility(View.VISIBLE);
        }
    }

    //==================================================================================================================
    // # Redirect
    //==================================================================================================================

    @Override
    public void redirectToMarketOpen() {
        // Replaces the home container with a new MarketOpenFragment_, tagged with its class name
        // and faded in and out for both enter and pop. Any exception, such as from a null activity
        // or a commit made after state saving, is printed and the current screen stays.
        try {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
                    .replace(
                            R.id.activity_home_container, MarketOpenFragment_.builder().build(),
                            MarketOpenFragment_.class.getSimpleName()
                    )
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addPartialListFragment() {
        // A null pager means the view is gone, in which case nothing is installed.
        if (viewPager != null) {

            // Stops presenter callbacks to this fragment once the partial list takes over the
            // screen.
            marketClosedPresenter.unregister();

            // The child fragment manager ties the page's lifecycle to this fragment.
            final MarketClosedTabsAdapter marketClosedTabsAdapter =
                    new MarketClosedTabsAdapter(getChildFragmentManager());

            // A single section with an empty heading, whose fragment receives the title argument.
            marketClosedTabsAdapter.addSectionBean(
                    new SectionBeanVO("",
                            PartialListFragment_
                                    .builder()
                                    .arg("TOOLBAR_TITLE", title)
                                    .build()
                    )
            );

            viewPager.setAdapter(marketClosedTabsAdapter);
        }
    }

    //==================================================================================================================
    // # ProgressBar
    //==================================================================================================================

    @Override
    public void hideProgress() {
        // The progress bar is null-checked because the presenter may call back after the view was
        // destroyed.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    //==================================================================================================================
    // # Home Activity
    //==================================================================================================================

    @Override
    public void redirectToCreateTeam() {
        final HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.redirectToCreateTeam();
        }
    }

    @Override
    public void redirectToMarketInUpdate() {
        final HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.buildMarketInUpdateFragment();
        }
    }

    @Override
    public void redirectToMarketUnderMaintenance() {
        final HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.redirectToUnderMaintenance();
        }
    }

    @Override
    public void redirectToGameOver() {
        final HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.buildDashboardFragment();
        }
    }

    @Override
    public void showMarketClosedWithoutTeamHeader() {
        final HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.setupMarketClosedWithoutTeamHeader();
        }
    }

    @Override
    public HomeActivity getHomeActivity() {
        // Returns null when the fragment is detached, and throws ClassCastException if the host is
        // not a HomeActivity.
        return ((HomeActivity) getActivity());
    }

    //==================================================================================================================
    // # TypeFace
    //==================================================================================================================

    @Override
    public void setupTypeFaceHeader() {
        // Unlike the show methods, this has no null check, so it needs marketAlert to be bound.
        marketAlert
                .setTypeface(fontTypeImpl
                        .getOpenSansRegular())
        ;
    }

    //==================================================================================================================
    // # Error
    //==================================================================================================================

    @Override
    public void showUnauthorizedException(String it) {
        final HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.showUnauthorizedException(it);
        }
    }

    @Override
    public void showMorpheusLoadingDialog() {
        morpheusDialog.showLoadingDialog();
    }

    @Override
    public void hideMorpheusLoadingDialog() {
        morpheusDialog.hideLoadingDialog();
    }

    @Override
    public void showErrorScreen(String it) {
        // Delegates to showErrorDialog inherited from BaseFragment.
        showErrorDialog(it);
    }

    @Override
    public void onErrorRetry() {
        // A retry repeats the request with lastRoundRequest, as the first load does.
        marketClosedPresenter.getMyTeam(lastRoundRequest);
    }

    @Override
    public void onErrorClosed() {

    }

    @Override
    protected void handleErrorAndShouldContinueToDefault(BaseErrorEvent errorEvent) {

    }

    //==================================================================================================================
    // # Click
    //==================================================================================================================

    @Click(R.id.view_market_closed_no_my_team_button_refresh)
    void clickButtonRefresh() {
        // Asks HomeActivity to fetch the market status again and shows the loading dialog; the
        // dialog stays up until hideMorpheusLoadingDialog is called. Nothing happens if the
        // fragment is detached.
        final HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.getMarketStatusFromChild();
            showMorpheusLoadingDialog();
        }
    }

    //==================================================================================================================
    // # Menu
    //==================================================================================================================

    @OptionsItem(R.id.menu_show_matches)
    void loadMatchesList() {
        final HomeActivity homeActivity = getHomeActivity();
        // Both the team and the market status must already be recovered; otherwise the item does
        // nothing. Each value is fetched twice, once for the check and once for the extra.
        if (homeActivity != null
                && homeActivity.recoverMyTeam() != null
                && homeActivity.recoverMarketStatus() != null) {
            MatchesActivity_
                    .intent(this)
                    .extra("CURRENT_ROUND", homeActivity.recoverMyTeam().getCurrentRound())
                    .extra("MARKET_STATUS", homeActivity.recoverMarketStatus().getMarketStatus())
                    .start();
        }
    }

    @OptionsItem(R.id.menu_show_scored_athletes)
    void loadScoredAthletes() {
        // Opens the scored-athletes screen with no extras.
        ScoredAthletesActivity_.intent(this).start();
    }

    @OptionsMenuItem(R.id.menu_show_scored_athletes)
    void showScoredAthleteItem(final MenuItem menuItem) {
        menuItem.setVisible(true);
    }
}
