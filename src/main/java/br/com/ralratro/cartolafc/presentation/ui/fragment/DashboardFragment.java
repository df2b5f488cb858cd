/*
 * Runs the dashboard screen: a list of dashboard cards, a market status view placed in the host
 * toolbar, and navigation from card clicks and deep links. The presenter is attached in
 * afterViews, registered in onResume and unregistered in onPause. Resume and pull-to-refresh both
 * ask it for the market status, and it answers through the view methods below, which switch
 * between progress, content, empty and error states, fill the list, and keep the reports, matches
 * and warn flag that later clicks read. A separate regulation presenter and controller drive
 * accept, reject, error and welcome alerts, each created on the UI thread.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.Horizon.HorizonTracker;
import br.com.ralratro.cartolafc.NavigatorImpl;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.TextUtils;
import br.com.ralratro.cartolafc.extensions.ContextExtensionsKt;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.ClubVO;
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.ReportVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.model.event.MarketStatusIdleEvent;
import br.com.ralratro.cartolafc.presentation.presenter.DashboardPresenter;
import br.com.ralratro.cartolafc.presentation.ui.activity.AthleteDetailsActivity_;
import br.com.ralratro.cartolafc.presentation.ui.activity.BaseActivity;
import br.com.ralratro.cartolafc.presentation.ui.activity.HomeActivity;
import br.com.ralratro.cartolafc.presentation.ui.activity.HomeView;
import br.com.ralratro.cartolafc.deeplink.ParseDeepLinkActivity;
import br.com.ralratro.cartolafc.presentation.ui.activity.ReportsActivity;
import br.com.ralratro.cartolafc.presentation.ui.activity.ScoredAthletesActivity_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.DashboardAdapter;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.HighlightAthletesClickListener;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomEmptyView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomMarketStatusView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomMarketStatusView_;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.auth.exception.NotLoggedException;
import com.selvoro.cartolafc.dialog.flags.controller.DialogController;
import com.selvoro.cartolafc.dialog.flags.entity.FlagId;
import com.selvoro.cartolafc.error.presenter.ErrorPresenter;
import com.selvoro.cartolafc.error.view.DefaultErrorView;
import com.selvoro.cartolafc.league.regulation.controller.RegulationController;
import com.selvoro.cartolafc.league.regulation.controller.presenter.RegulationPresenter;
import com.selvoro.cartolafc.league.regulation.controller.presenter.RegulationView;
import com.selvoro.cartolafc.league.regulation.view.alert.accept.RegulationAcceptAlert;
import com.selvoro.cartolafc.league.regulation.view.alert.accept.RegulationAcceptAlertListener;
import com.selvoro.cartolafc.league.regulation.view.alert.accept.RegulationAcceptViewModel;
import com.selvoro.cartolafc.league.regulation.view.alert.error.RegulationErrorAlert;
import com.selvoro.cartolafc.league.regulation.view.alert.error.RegulationErrorAlertListener;
import com.selvoro.cartolafc.league.regulation.view.alert.error.RegulationErrorAlertType;
import com.selvoro.cartolafc.league.regulation.view.alert.reject.RegulationRejectAlert;
import com.selvoro.cartolafc.league.regulation.view.alert.reject.RegulationRejectAlertListener;
import com.selvoro.cartolafc.home.regulation.view.alert.reject.RegulationRejectViewModel;
import com.selvoro.cartolafc.league.regulation.view.warning.RegulationWarningViewModel;
import com.selvoro.cartolafc.welcomepro.view.WelcomeLeagueProAlert;
import com.selvoro.cartolafc.welcomepro.view.WelcomeLeagueProtAlertListener;
import com.urbanairship.UAirship;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the dashboard view for the presenter, as the view for the regulation presenter, and as
 * the click target for highlighted athletes in the adapter.
 */
public class DashboardFragment extends BaseFragment implements DashboardView, RegulationView, HighlightAthletesClickListener {

    /**
     * Delay in milliseconds before opening onboarding news once its dialog flag allows it; 2000L
     * is two seconds.
     */
    private static long ONBOARDING_NEWS_DELAY = 2000L;

    DashboardPresenter presenter;

    ContentLoadingProgressBar progressBar;
    CustomEmptyView customEmptyView;
    CustomErrorView customErrorView;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    CustomMarketStatusView customMarketStatusView;

    DashboardAdapter dashboardAdapter;

    View spacer;

    /**
     * Handler() with no argument binds to the Looper of the thread that constructs the fragment,
     * so the delayed onboarding post runs on that thread.
     */
    private final Handler handler = new Handler();

    /**
     * -1 means no pending deep link; manageDeepLinkRedirection sets it back to -1 after handling
     * so a target acts only once.
     */
    int deepLinkTarget = -1;

    /**
     * Built at field initialisation with this fragment as its view, so the regulation flow exists
     * before any lifecycle callback; the alert listeners below talk to the controller that wraps
     * it.
     */
    RegulationPresenter regulationPresenter = new RegulationPresenter.Builder()
            .setView(this)
            .build();

    RegulationController regulationController = new RegulationController.Builder()
            .setPresenter(regulationPresenter)
            .build();

    NavigatorImpl navigator = NavigatorImpl.INSTANCE;

    /**
     * Extra parts of the deep link; for the clubs comparison target, entries 0 and 1 are parsed as
     * the house and visiting club ids.
     */
    ArrayList<String> deepLinkQuery;

    /**
     * Two alternative notification icons, one with an unread badge and one without; both stay null
     * until onCreateOptionsMenu runs, which setHasNotificationAlert checks for.
     */
    MenuItem notificationMenuItem;
    MenuItem notificationAlertMenuItem;

    /**
     * Filled by the presenter's storage callbacks and read later by onItemClick, findMatchInfoVO
     * and the partials refresh, so those paths depend on the presenter having delivered data
     * first.
     */
    ArrayList<ReportVO> reportList;
    ArrayList<MatchInfoVO> matchInfoVOList;
    boolean isAbleToWarn;
    /**
     * Each alert field is non-null only while that alert is shown; checkUserRegulation uses them
     * to avoid starting a second regulation check.
     */
    RegulationAcceptAlert regulationAcceptAlert;
    RegulationRejectAlert regulationRejectAlert;
    WelcomeLeagueProAlert welcomeLeagueProAlert;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in code because it is attached to the host toolbar in onStart and not to this
        // fragment's layout; it stays hidden until showMarketStatus is called.
        customMarketStatusView = CustomMarketStatusView_.build(getContext());

        customMarketStatusView.setVisibility(View.GONE);

        sendScreen();
    }

    /**
     * Every menu item opens notifications, whichever icon was tapped, and true marks the selection
     * as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (getActivity() != null) {
            navigator.navigateNotifications(getActivity());
        }
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_dashboard, menu);
        notificationMenuItem = menu.findItem(R.id.notificationMenuItem);
        notificationAlertMenuItem = menu.findItem(R.id.notificationAlertMenuItem);
        // Sets the icon state as soon as the items exist, so the menu matches the unread count
        // from its first display.
        setHasNotificationAlert();

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Shows exactly one of the two icons: the badge icon when the push inbox holds any unread
     * message, the plain one otherwise; for example, 3 unread shows the badge, 0 shows the plain
     * icon. Before the menu exists nothing changes, and onResume calls this again so the badge
     * updates on return.
     */
    private void setHasNotificationAlert() {
        int unreadCount = UAirship.shared().getInbox().getUnreadCount();

        if (notificationAlertMenuItem != null && notificationMenuItem != null) {
            if (unreadCount > 0) {
                notificationAlertMenuItem.setVisible(true);
                notificationMenuItem.setVisible(false);
            } else {
                notificationAlertMenuItem.setVisible(false);
                notificationMenuItem.setVisible(true);
            }
        }
    }

    private void sendScreen() {
        if (getActivity() != null) {
            HorizonTracker.INSTANCE.sendScreen(getActivity(), DashboardFragment.class.getSimpleName());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The error presenter needs the host's snackbar container, which is looked up only once
        // the view exists.
        setErrorPresenter();
    }

    /**
     * Only a HomeActivity host supplies a container; with any other host no error presenter is set
     * from here. Snackbars are anchored above the bottom navigation view.
     */
    private void setErrorPresenter() {
        CoordinatorLayout snackbarContainer = getSnackbarContainer();
        if (snackbarContainer != null) {
            DefaultErrorView defaultErrorView = new DefaultErrorView.Builder()
                    .setContainer(snackbarContainer)
                    .setAnchor(R.id.bottom_navigation_view)
                    .build();
            ErrorPresenter errorPresenter = new ErrorPresenter.Builder()
                    .setErrorView(defaultErrorView)
                    .build();
            presenter.setErrorPresenter(errorPresenter);
        }
    }

    private CoordinatorLayout getSnackbarContainer() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof HomeActivity) {
            return ((HomeActivity) fragmentActivity).getSnackbarContainer();
        }
        return null;
    }

    /**
     * Reads the deep link arguments only when the fragment is not restoring state, so a recreated
     * fragment does not run the same deep link again. The presenter is attached before the adapter
     * listeners are set, and the spacer is shown only when accessibility is enabled.
     */
    void afterViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (!getRestoreInstanceState()) {
                // Bundle.getInt returns 0 when the key is missing, so such a bundle sets the
                // target to 0, which falls to the default branch in manageDeepLinkRedirection and
                // is then reset to -1.
                deepLinkTarget = bundle.getInt("TARGET_EXTRA");
                deepLinkQuery = bundle.getStringArrayList("DEEP_LINK_QUERY_EXTRA");
            }
        }

        setHasOptionsMenu(true);

        presenter.attachView(this);

        boolean isAccessibilityEnabled = ContextExtensionsKt.isAccessibilityEnabled(getContext());
        if (isAccessibilityEnabled){
            spacer.setVisibility(View.VISIBLE);
        }

        dashboardAdapter.setSeeAllAthtletesClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    ScoredAthletesActivity_.intent(getActivity()).start()
                            .withAnimation(R.anim.slide_in_top, R.anim.anim_screen_slide_out_bottom);
                }
            }
        });

        dashboardAdapter.setHighlightAthletesClickListener(this);
    }

    /**
     * Builds a dialog controller on each call and, if the onboarding news flag allows a dialog,
     * schedules the navigation after ONBOARDING_NEWS_DELAY.
     */
    private void checkIfShowOnboardingNewsActivity() {
        Context context = getContext();
        if (context != null) {
            DialogController dialogController = new DialogController.Builder()
                    .setContext(context)
                    .build();

            if (dialogController.canShowDialogFor(FlagId.ONBOARDING_NEWS)) {
                handler.postDelayed(() -> showOnboardingNews(context), ONBOARDING_NEWS_DELAY);
            }
        }
    }

    /**
     * The activity is checked again when the post runs, because two seconds later the fragment may
     * no longer be attached.
     */
    private void showOnboardingNews(Context context) {
        if (getActivity() != null) {
            NavigatorImpl.navigateOnboardingNews(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Register and unregister bracket the resumed period; the market status is reloaded on
        // every resume and the notification badge is refreshed.
        presenter.register();
        presenter.recoverMarketStatus();
        setHasNotificationAlert();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregister();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the market status view appended in onStart, keeping one add and one remove per
        // start and stop cycle.
        HomeView homeView = (HomeView) getActivity();
        if (homeView != null) {
            homeView.removeViewFromToolbar(customMarketStatusView);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Marks the dashboard as current in the host's title and navigation each time the fragment
        // becomes visible.
        BaseActivity baseActivity = (BaseActivity) getActivity();

        if (baseActivity != null) {
            baseActivity.setTitle(getString(R.string.navigation_view_menu_item_dashboard));
            baseActivity.onNavigationItemSelected(R.id.menu_navigation_drawer_item_dashboard);
        }

        HomeView homeView = (HomeView) getActivity();
        if (homeView != null) {
            // Layout params are set before the view is appended to the toolbar.
            homeView.setupDefaultLayoutParams(customMarketStatusView);
            homeView.appendViewToToolbar(customMarketStatusView);
        }
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached before the view is destroyed so the adapter, which the fragment
        // keeps, drops its link to the old RecyclerView.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showContentData() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContentData() {
        swipeRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingDialog() {
        getMorpheusDialog().hideLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        getMorpheusDialog().showLoadingDialog();
    }

    @Override
    public void showErrorView() {
        customErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideErrorView() {
        customErrorView.setVisibility(View.GONE);
    }

    @Override
    protected void requestError(final BaseErrorEvent baseErrorEvent) {
        // DASHBOARD is the origin of the market status request
        if (baseErrorEvent.getOrigin() == BaseErrorEvent.DASHBOARD) {
            // Registers this fragment as the error view's click listener, so its retry button
            // reaches onClick below; every other state is hidden before the error view is shown.
            customErrorView.click(this).type(baseErrorEvent.getErrorType()).build();
            hideRecyclerView();
            hideSwipeRefreshLayout();
            hideProgress();
            hideEmptyState();
            hideMarketStatus();
            showErrorView();
        }
    }

    @Override
    protected void marketStatusIdle(final MarketStatusIdleEvent marketStatusIdleEvent) {
        // Events from other origins are ignored. Types 3, 4 and 5 all open market maintenance,
        // type 6 reloads the team instead, and any other type does nothing.
        if (marketStatusIdleEvent.getOrigin() == BaseErrorEvent.DASHBOARD) {
            switch (marketStatusIdleEvent.getType()) {
                case 3:
                case 4:
                case 5:
                    redirectToMarketMaintenance();
                    break;
                case 6:
                    presenter.recoverMyTeam();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showEmptyState() {
        customEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyState() {
        customEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecyclerView() {
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showMarketStatus() {
        customMarketStatusView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMarketStatus() {
        customMarketStatusView.setVisibility(View.GONE);
    }

    @Override
    public void setupRecyclerView() {
        // This fragment receives both item clicks (onItemClick) and child clicks (onClickChild)
        // from the adapter.
        dashboardAdapter.setListener(this);
        dashboardAdapter.setOnClickChildListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(dashboardAdapter);

    }

    @Override
    public void setupSwipeRefreshLayout() {
        // A pull gesture calls onRefresh, which reloads the market status.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void hideSwipeRefreshLayout() {
        // Only stops the refresh spinner; the layout's visibility is changed by hideContentData.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Resolves a pending deep link once data is ready. The comparison target looks in
     * matchInfoVOList, so matchesStorage must have run first. Both query entries must be numeric,
     * since Integer.parseInt throws on anything else. For example, query ["262", "276"] opens the
     * comparison for the match with house club 262 and visiting club 276, and does nothing if no
     * stored match has those ids.
     */
    @Override
    public void manageDeepLinkRedirection() {
        if (deepLinkTarget != -1) {
            switch (deepLinkTarget) {
                // Clubs comparison, query holds the house and visiting club ids
                case 88799:
                    if (deepLinkQuery != null && deepLinkQuery.size() > 1 && deepLinkQuery.get(0) != null && deepLinkQuery.get(1) != null) {
                        MatchInfoVO matchInfoVO = findMatchInfoVO(Integer.parseInt(deepLinkQuery.get(0)), Integer.parseInt(deepLinkQuery.get(1)));
                        if (matchInfoVO != null) {
                            redirectToClubsComparison(matchInfoVO);
                        }
                    }
                    break;
                // Matches
                case 88788:
                    redirectToMatchesActivity();
                    break;
                default:
                    break;
            }
            // Reset after any target, including unknown ones, so the redirect cannot repeat.
            deepLinkTarget = -1;
        }
    }

    @Override
    public void insertAllItems(final List<DashboardItemVO> dashboardItemVOList) {
        // Clearing first makes the call replace the list instead of appending to it.
        dashboardAdapter.clear();
        dashboardAdapter.addAll(dashboardItemVOList);
    }

    @Override
    public void reportListStorage(List<ReportVO> reportListStorage) {
        // The position passed for a report action in onItemClick is used as an index into this
        // list, and the whole list is passed to the reports screen.
        reportList = (ArrayList<ReportVO>) reportListStorage;
    }

    @Override
    public void matchesStorage(List<MatchInfoVO> matchInfoVOList) {
        this.matchInfoVOList = (ArrayList<MatchInfoVO>) matchInfoVOList;
    }

    @Override
    public void isAbleToWarnStorage(boolean isAbleToWarn) {
        this.isAbleToWarn = isAbleToWarn;
    }

    @Override
    public void fillMarketStatus(MarketStatusVO marketStatusVO, MyTeamVO myTeamVO, double safe, double teamPrice) {
        // Does nothing unless both status and team are present. The second market argument is true
        // only when the team has a non-empty athlete list; the timestamp is null without a closed
        // date, and the partial is null without team data.
        if (marketStatusVO != null && myTeamVO != null) {
            customMarketStatusView.market(marketStatusVO.getMarketStatus(),
                    myTeamVO.getAthletesList() != null && !myTeamVO.getAthletesList().isEmpty())
                    .timeStamp(marketStatusVO.getClosedDateVO() != null
                            ? marketStatusVO.getClosedDateVO().getTimeStamp()
                            : null)
                    .teamPrice(teamPrice)
                    .safe(safe)
                    .partial(myTeamVO.getTeamVO() != null ? myTeamVO.getTeamVO().getTeamPartial() : null)
                    .build();
        }
    }

    @Override
    public void sendUserInfoEvent() {
        // The data bundle is sent empty and all values go in userInfo. The user id is left out
        // when nobody is logged in, since NotLoggedException is swallowed, and the three team keys
        // are added only when team data exists, each as a slug.
        Bundle data = new Bundle();
        Bundle userInfo = new Bundle();
        Auth auth = Auth.Factory.INSTANCE.make();
        try {
            userInfo.putString("dmp_globo_id", auth.getGlbId());
        } catch (NotLoggedException e) {
            // do nothing
        }
        MyTeamVO vo = getElravex().getMyTeamVO();
        if (vo != null && vo.getTeamVO() != null) {
            userInfo.putString("time_do_coracao", String.valueOf(TextUtils.toSlug(vo.getTeamVO().getClubName())));
            userInfo.putString("patrocinador_no_peito", String.valueOf(TextUtils.toSlug(vo.getTeamVO().getSponsorChestName())));
            userInfo.putString("patrocinador_na_manga", String.valueOf(TextUtils.toSlug(vo.getTeamVO().getSponsorArmName())));
        }
        // The subscription value is the pro or free string resource, chosen by isPro().
        userInfo.putString("assinatura", getString(getElravex().isPro() ? R.string.pro_subscription : R.string.free_subscription));

        getTracking().sendKruxPageView("onboarding", data, userInfo);
    }

    @Override
    public void onRefresh() {
        // Refresh takes the same path as onResume: a fresh market status request.
        presenter.recoverMarketStatus();
    }

    @Override
    public void onClickTooManyRequests(int errorMessage, int errorOrigin) {
        super.onClickTooManyRequests(errorMessage, errorOrigin);
        // After the base handling, only dashboard-origin errors retry the market status here.
        if (errorOrigin == BaseErrorEvent.DASHBOARD) {
            presenter.retryMarketStatus();
        }
    }

    @Override
    public void onClick(final View view) {
        // Only the error view's retry button is handled; other ids reach the default branch and
        // nothing happens.
        switch (view.getId()) {
            case R.id.custom_view_error_button_retry:
                presenter.retryMarketStatus();
                break;
            default:
                // Do nothing
        }
    }

    @Override
    public void onItemClick(final View view, int position) {
        switch (view.getId()) {
            // Both team buttons share one rule: a view tagged NEVER_MOUNTED_TAG saves the warning
            // about building a team, any other tag opens the line-up.
            case R.id.view_holder_dashboard_replace_athletes_button:
            case R.id.view_holder_dashboard_team_status_button:
                if (view.getTag() != null && view.getTag() == "NEVER_MOUNTED_TAG") {
                    presenter.saveWarnToMountTeam();
                } else {
                    redirectToLineUp();
                }
                break;
            case R.id.view_holder_dashboard_multiples_reports_content_root:
                redirectToReports();
                break;
            // Reports of type "pesquisa" open the survey navigator with their deep link; any other
            // report is sent as URI data to ParseDeepLinkActivity, which handles the link.
            case R.id.custom_view_report_action:
                ReportVO reportVO = reportList.get(position);
                String deepLink = reportVO.getDeepLink();
                if (Objects.equals(reportVO.getType(), "pesquisa")) {
                    if (getActivity() != null) {
                        navigator.navigateToSurvey(getActivity(), deepLink);
                    }
                } else {
                    DashboardFragment.this.startActivity(new Intent(getContext(), ParseDeepLinkActivity.class)
                            .setData(Uri.parse(reportList.get(position).getDeepLink())));
                }
                break;
            case R.id.view_holder_dashboard_profile_content_root:
                // The profile card opens team details only when team data has been loaded.
                if (getElravex().getMyTeamVO() != null && getElravex().getMyTeamVO().getTeamVO() != null) {
                    redirectToTeamDetails(getElravex().getMyTeamVO().getTeamVO());
                }
                break;
            case R.id.view_holder_dashboard_update_partials_custom_button:
                // Passes the warn flag, reports and matches kept by the storage callbacks back to
                // the presenter for the partials refresh.
                presenter.recoverScored(isAbleToWarn, reportList, matchInfoVOList);
                break;
            case R.id.view_holder_dashboard_matches_button:
                redirectToMatchesActivity();
                break;
            case R.id.view_holder_dashboard_end_game_button_compile:
                redirectToEndGame();
                break;
            default:
                // Do nothing
                break;
        }
    }

    @Override
    public void onClickChild(MatchInfoVO matchInfoVO) {
        redirectToClubsComparison(matchInfoVO);
    }

    /**
     * Linear scan that returns the first match whose house and visiting club ids both equal the
     * arguments, or null when either id is null or nothing matches. matchInfoVOList must already
     * be set by matchesStorage.
     */
    private MatchInfoVO findMatchInfoVO(final Integer houseClubId, final Integer visitingClubId) {
        MatchInfoVO matchInfoVO = null;
        if ((houseClubId != null) && (visitingClubId != null)) {
            for (MatchInfoVO matchInfo : matchInfoVOList) {
                final ClubVO houseClub = matchInfo.getHouseClub();
                final ClubVO visitingClub = matchInfo.getVisitingClub();
                if (houseClub != null && visitingClub != null && (houseClub.getId() == houseClubId) && (visitingClub.getId() == visitingClubId)) {
                    matchInfoVO = matchInfo;
                    break;
                }
            }
        }
        return matchInfoVO;
    }

    /**
     * Switches the host to the line-up screen and marks the line-up navigation item selected, so
     * both stay in step.
     */
    private void redirectToLineUp() {
        final BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null) {
            HomeView homeView = (HomeView) getActivity();
            homeView.redirectToLineUp();
            baseActivity.onNavigationItemSelected(R.id.menu_navigation_drawer_item_lineup);
        }
    }

    /**
     * Opens the reports screen with the full stored report list as an extra.
     */
    private void redirectToReports() {
        startActivity(new Intent(getActivity(), ReportsActivity.class)
                .putExtra("EXTRA_REPORT", reportList));
    }

    @Override
    public void checkUserRegulation() {
        // No new regulation check starts while an accept, reject or welcome alert is held; the
        // error alert is not stored, so it does not block a check.
        if (regulationAcceptAlert == null && regulationRejectAlert == null && welcomeLeagueProAlert == null) {
            regulationController.verifyRegulation();
        }
    }

    @Override
    public void checkNews() {
        checkIfShowOnboardingNewsActivity();
    }

    /**
     * Closing the accept alert via reject reports acceptDismissed to the controller, and accept
     * reports accept. runOnUiThread runs the block at once on the main thread and posts it from
     * any other thread, so the alert is always built there.
     */
    @Override
    public void showAcceptAlert(RegulationAcceptViewModel model) {
        RegulationAcceptAlertListener regulationAcceptAlertListener = new RegulationAcceptAlertListener() {
            @Override
            public void onRejectClicked() {
                regulationController.acceptDismissed();
            }

            @Override
            public void onAcceptClicked() {
                regulationController.accept();
            }
        };
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                regulationAcceptAlert = new RegulationAcceptAlert(model, getActivity(), regulationAcceptAlertListener);
                regulationAcceptAlert.show();
            });
        }
    }

    @Override
    public void dismissAcceptAlert() {
        // The field is tested before posting and cleared inside the posted block, right after
        // dismiss.
        if (regulationAcceptAlert != null && getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                regulationAcceptAlert.dismiss();
                regulationAcceptAlert = null;
            });
        }
    }

    @Override
    public void showToast(String message) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show());
        }
    }

    @Override
    public void showErrorAlert(RegulationErrorAlertType type) {
        // The error alert's reject and accept go straight to the controller's reject and accept.
        // This alert is a local variable and is never stored in a field.
        RegulationErrorAlertListener regulationErrorAlertListener = new RegulationErrorAlertListener() {
            @Override
            public void reject() {
                regulationController.reject();
            }

            @Override
            public void accept() {
                regulationController.accept();
            }
        };
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                RegulationErrorAlert regulationErrorAlert = new RegulationErrorAlert(getActivity(), type, regulationErrorAlertListener);
                regulationErrorAlert.show();
            });
        }
    }

    @Override
    public void dismissRejectAlert() {
        // Follows the same pattern as dismissAcceptAlert: test first, then dismiss and clear on
        // the UI thread.
        if (regulationRejectAlert != null && getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                regulationRejectAlert.dismiss();
                regulationRejectAlert = null;
            });
        }
    }

    @Override
    public void showRejectAlert(RegulationRejectViewModel model) {
        // Back from the reject alert reports rejectDismissed, while confirming reject reports
        // reject.
        RegulationRejectAlertListener regulationRejectAlertListener = new RegulationRejectAlertListener() {
            @Override
            public void onBackClicked() {
                regulationController.rejectDismissed();
            }

            @Override
            public void onRejectClicked() {
                regulationController.reject();
            }
        };
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                regulationRejectAlert = new RegulationRejectAlert(model, getActivity(), regulationRejectAlertListener);
                regulationRejectAlert.show();
            });
        }
    }

    /**
     * Regulation warnings are not shown on the dashboard; both warning callbacks are intentionally
     * empty.
     */
    @Override
    public void hideWarning() {
        // do nothing
    }

    @Override
    public void showWarning(RegulationWarningViewModel model) {
        // do nothing
    }

    /**
     * The welcome alert comes first; pressing continue dismisses it and then shows the accept
     * alert with the same model. While it is held, checkUserRegulation starts no new check.
     */
    @Override
    public void showLeagueProWelcome(RegulationAcceptViewModel viewModel) {
        WelcomeLeagueProtAlertListener welcomeLeagueProListener = new WelcomeLeagueProtAlertListener() {
            @Override
            public void onContinueClick() {
                if (welcomeLeagueProAlert != null && getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        welcomeLeagueProAlert.dismiss();
                        welcomeLeagueProAlert = null;
                    });
                }
                showAcceptAlert(viewModel);
            }
        };
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                welcomeLeagueProAlert = new WelcomeLeagueProAlert(getActivity(), welcomeLeagueProListener);
                welcomeLeagueProAlert.show();
            });
        }
    }

    @Override
    public void onClick(AthleteVO athleteVO) {
        // Athlete details open only when a market status exists and its status code equals 2;
        // otherwise the click does nothing. The intent carries the athlete, the type code 3030 and
        // the partial captain id.
        MarketStatusVO marketStatusVO = elravex.getMarketStatusVO();
        if (getActivity() != null && marketStatusVO != null && marketStatusVO.getMarketStatus() == 2) {
            AthleteDetailsActivity_.intent(getActivity()).extra("EXTRA_ATHLETE", athleteVO)
                    .extra("EXTRA_ATHLETE_TYPE", 3030).extra("EXTRA_CAPTAIN", elravex.getPartialCaptainId())
                    .start().withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }
}
