/*
 * Shows one sponsored league: a header with league info, a carousel of sponsor highlight cards,
 * the list of member teams and a spinner that picks the ranking order, plus the
 * regulation-acceptance and age opt-in flows. On resume the presenter is registered and asked for
 * the market status. The matching MarketStatusIdleEvent stores that status and asks the presenter
 * for the league by slug. The presenter then calls back the view methods here, which cache the
 * league details, ranking list and status in fields. After a state restore, fillFields redraws
 * everything from those cached fields instead of requesting them again. Regulation callbacks reach
 * the screen through runOnUiThread, and the result code from the sponsor screens is handed back to
 * the caller on back.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.NavigatorImpl;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.DialogLoader;
import br.com.ralratro.cartolafc.model.entities.EditorialVO;
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.RankingLeagueVO;
import br.com.ralratro.cartolafc.model.entities.SectionBeanVO;
import br.com.ralratro.cartolafc.model.entities.SponsorCardVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.model.event.MarketStatusIdleEvent;
import br.com.ralratro.cartolafc.presentation.presenter.SponsorLeaguePresenter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.ConstantViewPagerAdapter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.OrderRankingLordeTiaAdapter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.SponsorLeagueAdapter;
import br.com.ralratro.cartolafc.presentation.ui.fragment.HighlightsFragment_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomStaticViewPager;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewLeagueInfo;
import br.com.ralratro.cartolafc.presentation.ui.views.DialogAgeOfMajority;
import br.com.ralratro.cartolafc.presentation.ui.views.LimitLeagueIndicatorView;

import com.brunovieira.morpheus.Morpheus;
import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.auth.exception.NotLoggedException;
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
import com.selvoro.cartolafc.league.regulation.view.warning.RegulationWarningView;
import com.selvoro.cartolafc.league.regulation.view.warning.RegulationWarningViewModel;
import com.selvoro.cartolafc.touchpointpro.analytics.TouchPointProAnalyticsController;
import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.welcomepro.view.WelcomeLeagueProAlert;
import com.selvoro.cartolafc.welcomepro.view.WelcomeLeagueProtAlertListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.OnActivityResult;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * Acts both as the sponsor league presenter's view and as the regulation presenter's view. It is
 * also the listener for the spinner, the swipe refresh, the list items, the dialogs and the league
 * info buttons, so most clicks on this screen end up in methods of this class.
 */
public class SponsorLeagueActivity extends BaseActivity implements SponsorLeagueView, RegulationView {

    /**
     * A single request code is used both for the sponsor registration screen and for the
     * leave-sponsor screen, so onResultSettings receives the results of both.
     */
    private static final int REQUEST_CODE_SPONSORS = 2743;
    /**
     * Query suffix that handleRuleClick appends to the editorial rule address through the
     * R.string.url format.
     */
    public static final String RULE = "?utm_source=app-elravex&utm_medium=app&utm_term=regulamento";
    /**
     * Query suffix that handleLinkClick appends to the editorial link address through the
     * R.string.url format.
     */
    public static final String LEAGUES = "?utm_source=app-elravex&utm_medium=app&utm_term=link-na-liga";
    /**
     * Built at field initialization with this activity as its context.
     * shouldShowDialogAgeOfMajority shows it and acceptCondition hides it.
     */
    private final DialogAgeOfMajority dialogAgeOfMajority = new DialogAgeOfMajority(this);
    SponsorLeaguePresenter sponsorLeaguePresenter;
    SponsorLeagueAdapter sponsorLeagueAdapter;
    /**
     * Last ranking list received, kept so that fillFields can rebuild the spinner after a state
     * restore.
     */
    ArrayList<RankingLeagueVO> rankingLeagueVOArrayList;
    OrderRankingLordeTiaAdapter rankingLeagueAdapter;
    CustomViewLeagueInfo customViewLeagueInfo;
    LimitLeagueIndicatorView limitLeagueIndicatorView;
    CustomStaticViewPager customStaticViewPager;
    CircleIndicator circlePageIndicator;
    MarketStatusVO marketStatusVO;
    LeagueDetailsVO leagueDetailsVO;
    boolean isIndicatorEnabled;
    /**
     * Set to true by onTouch and reset after every onItemSelected. A selection therefore reloads
     * the ranking only when a touch came before it, and the setSelection call in insertAllRanking
     * does not trigger a request.
     */
    boolean isFirstTime;
    /**
     * Last opt-in flag passed in. acceptCondition clears it, and fillFields replays it so the age
     * dialog comes back after a restore while acceptance is still pending.
     */
    boolean shouldShowOptIn;
    boolean isPro;
    /**
     * Index of the chosen ranking entry. insertAllRanking reapplies it to the spinner each time
     * the list is rebuilt.
     */
    int spinnerPosition;
    int playerLeagueType;
    /**
     * Stored by manageLeagueInfo. sendPageView sends the page view only while this holds 1010.
     */
    int status;
    /**
     * League key used by recoverLeague and updateRanking. onItemSelected ignores selections while
     * it is null or empty.
     */
    String slug;
    /**
     * Starts at -1, the value of Activity.RESULT_OK, and is replaced by whatever the sponsor
     * screens return. onBackPressed passes it to the caller.
     */
    int resultCode = -1;
    /**
     * Order key of the current ranking. It keeps its old value when the picked entry has no order,
     * and it chooses which tracking event is sent.
     */
    String lastSelected = "campeonato";
    CustomErrorView customErrorView;
    AppCompatTextView textViewEmptyState;
    FrameLayout frameLayoutCaptainRanking;
    AppCompatSpinner spinnerRanking;
    SwipeRefreshLayout swipeRefreshLayout;
    ContentLoadingProgressBar progressBar;
    Toolbar toolbar;
    Group groupHighlights;
    Group groupData;
    RecyclerView recyclerView;

    /**
     * Field initializers run in the order they are written, so this presenter already exists when
     * the controller on the next line is built around it.
     */
    RegulationPresenter regulationPresenter = new RegulationPresenter.Builder().setView(this).build();
    RegulationController regulationController = new RegulationController.Builder().setPresenter(regulationPresenter)
                                                                                        .build();

    /**
     * The accept and reject alerts stay null until they are first shown. Their dismiss methods
     * check for null before closing them.
     */
    RegulationAcceptAlert regulationAcceptAlert;
    RegulationRejectAlert regulationRejectAlert;
    /**
     * Holds at most one regulation warning view, because showWarning clears it before adding a new
     * one.
     */
    FrameLayout regulationWarningContainer;

    WelcomeLeagueProAlert welcomeLeagueProAlert;

    /**
     * The tracker must be created before the analytics controller below, which receives it at
     * construction.
     */
    private Tracker tracker = Tracker.Factory.INSTANCE.make();
    private TouchPointProAnalyticsController controller = new TouchPointProAnalyticsController(tracker);
    /**
     * Runs once the views are bound. It attaches this view to the presenter and gives the
     * presenter an error presenter whose error view lives in the content root.
     */
    @AfterViews
    void afterViews() {
        sponsorLeaguePresenter.attachView(this);

        ErrorPresenter errorPresenter = getErrorPresenter();
        sponsorLeaguePresenter.setErrorPresenter(errorPresenter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with unregister in onPause, so the presenter is registered only while the screen
        // is resumed.
        sponsorLeaguePresenter.register();
        // On a restore the data is redrawn from the fields by onRestoreInstanceState, so the
        // market status is requested only on a fresh start.
        if (!restoreInstanceState) {
            sponsorLeaguePresenter.recoverMarketStatus();
        }
    }

    @Override
    public void playerLeagueType(int playerLeagueType) {
        this.playerLeagueType = playerLeagueType;
    }

    @Override
    public void leagueDetailsStorage(LeagueDetailsVO leagueDetailsVO) {
        this.leagueDetailsVO = leagueDetailsVO;
    }

    @Override
    public void marketStatusStorage(MarketStatusVO marketStatusVO) {
        this.marketStatusVO = marketStatusVO;
    }

    @NonNull
    private ErrorPresenter getErrorPresenter() {
        // The default error view is attached to the screen's content root, which is where errors
        // are shown.
        View container = findViewById(R.id.activity_sponsor_league_content_root);
        DefaultErrorView errorView = new DefaultErrorView.Builder().setContainer(container).build();
        return new ErrorPresenter.Builder().setErrorView(errorView).build();
    }

    @Override
    protected void onPause() {
        super.onPause();

        sponsorLeaguePresenter.unregister();
    }

    @Override
    protected void onDestroy() {
        // Detaches the adapter from the list before the activity is torn down.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sponsor_league, menu);
        return true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Redraws the whole screen from the cached fields instead of fetching the data again.
        fillFields();
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        setResult(resultCode);
        super.onBackPressed();
        // Replaces the default transition with a slide to the right once the screen is closing.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @OnActivityResult(REQUEST_CODE_SPONSORS)
    void onResultSettings(int resultCode) {
        this.resultCode = resultCode;

        // The sponsor screen reported a change, so the league must be reloaded
        if (resultCode == 9014) {
            sponsorLeaguePresenter.recoverMarketStatus();
        }
    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setupSpinner() {
        // The touch listener is what sets isFirstTime, which decides whether the next selection is
        // acted upon.
        spinnerRanking.setOnItemSelectedListener(this);
        spinnerRanking.setOnTouchListener(this);

        spinnerRanking.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityEvent(final View host, final AccessibilityEvent event) {
                // Only accessibility focus events are forwarded
                if (event != null && event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    super.onInitializeAccessibilityEvent(host, event);
                }
            }
        });
    }

    @Override
    public void setupRecyclerView() {
        sponsorLeagueAdapter.setListener(this);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerView.setAdapter(sponsorLeagueAdapter);
    }

    /**
     * The captain ranking and the default ranking spinner are shown one at a time: each setup
     * method shows one and hides the other.
     */
    @Override
    public void setupCaptainRanking() {
        frameLayoutCaptainRanking.setVisibility(View.VISIBLE);
        spinnerRanking.setVisibility(View.GONE);
    }

    @Override
    public void setupDefaultRanking() {
        spinnerRanking.setVisibility(View.VISIBLE);
        frameLayoutCaptainRanking.setVisibility(View.GONE);
    }

    void clickShareSponsorLeague() {
        // Needs leagueDetailsVO to be loaded already, because it reads the league from it with no
        // null check.
        NavigatorImpl.shareLeague(this, leagueDetailsVO.getLeagueVO());
    }

    @Override
    public void setupSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @NonNull
    private Fragment builderFragment(String title, String description, String imageUrl) {
        return HighlightsFragment_.builder()
                .arg("extra_type", 2131)
                .arg("extra_title", title)
                .arg("extra_description", description)
                .arg("extra_image_url", imageUrl)
                .build();
    }

    @Override
    public void sendPageView() {
        // Sends the slug under "liga" in one bundle, and the user id in a second bundle only when
        // the user is logged in. It reads leagueDetailsVO without a null check, so the league must
        // be loaded by the time status is 1010.
        if (this.status == 1010) {
            Bundle bundleGoogleAnalytics = new Bundle();
            Bundle bundleKrux = new Bundle();
            Auth auth = Auth.Factory.INSTANCE.make();

            try {
                bundleGoogleAnalytics.putString("dmp_globo_id", auth.getGlbId());
            } catch (NotLoggedException ignored) {
                // Not logged in: the page view is sent without the id
            }

            bundleKrux.putString("liga", this.leagueDetailsVO.getLeagueVO()
                    .getSlug());

            tracking.sendKruxPageView("ligas",
                    bundleKrux,
                    bundleGoogleAnalytics);
        }
    }

    @Override
    public void setRegulation() {
        // The controller checks the regulation and answers through the RegulationView methods
        // further down, such as showWarning, showAcceptAlert and showLeagueProWelcome.
        regulationController.verifyRegulation();
    }

    @Override
    public void onClickTooManyRequests(int requestId, int origin) {
        super.onClickTooManyRequests(requestId, origin);
        // Only a too-many-requests error that came from this screen triggers a new market status
        // request.
        if (origin == BaseErrorEvent.SPONSOR_LEAGUE) {
            sponsorLeaguePresenter.recoverMarketStatus();
        }
    }

    @Override
    public void onClickDialog(Morpheus morpheus, View view) {
        // Any click closes the dialog. Only the action button opens the leave-sponsor screen,
        // passing it the editorial data, with its result arriving in onResultSettings.
        DialogLoader.hideDialog(morpheus, true);
        if (view.getId() == R.id.custom_dialog_button_action) {
            startActivityForResult(new Intent(SponsorLeagueActivity.this, LeaveSponsorActivity.class)
                    .putExtra("SPONSOR_MAIN_EXTRA",
                            leagueDetailsVO.getEditorialVO()), REQUEST_CODE_SPONSORS);
        }
    }

    /**
     * The sponsor name fills both the title and the description. The content root, the action
     * button and the cancel button all send their clicks to onClickDialog.
     */
    private void showChangeSponsorsDialog(String sponsor) {
        DialogLoader.baseCancelable(this, R.drawable.vector_change_sponsors,
                        getString(R.string.dialog_change_sponsors_text_view_title, sponsor),
                        getString(R.string.dialog_change_sponsors_text_view_description, sponsor)).addButton(
                R.id.custom_dialog_button_action,
                R.drawable.ripple_green,

                R.string.dialog_change_sponsors_button)
                .addClickToView(R.id.custom_dialog_content_root, this)
                .addClickToView(R.id.custom_dialog_button_action, this)
                .addClickToView(R.id.custom_dialog_button_cancel, this)
                .show();
    }

    /**
     * Redraws the screen from the cached fields in this order: limit indicator, league info, age
     * opt-in, then ranking, highlights and teams when they exist. After that it clears every
     * loading and empty state and shows the content.
     */
    private void fillFields() {
        manageLimitLeagueIndicator();
        manageLeagueInfo(status);
        shouldShowDialogAgeOfMajority(shouldShowOptIn);
        if (rankingLeagueVOArrayList != null) {
            insertAllRanking(rankingLeagueVOArrayList);
        }

        if (leagueDetailsVO != null) {
            insertAllHighlights(leagueDetailsVO.getEditorialVO());
            insertAllItems(leagueDetailsVO.getTeamVOList());
        }

        hideEmptyState();
        hideProgress();
        hideSwipeRefreshLayout();
        hideLoadingDialog();
        enableClickSpinner();
        showContentData();
    }

    @Override
    public void showContentData() {
        groupData.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContentData() {
        // Besides the data group, both ranking controls are hidden, so setupCaptainRanking or
        // setupDefaultRanking has to run again to bring one of them back.
        groupData.setVisibility(View.GONE);
        spinnerRanking.setVisibility(View.GONE);
        frameLayoutCaptainRanking.setVisibility(View.GONE);
    }

    @Override
    public void showRecyclerView() {

    }

    @Override
    public void hideRecyclerView() {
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
    public void showEmptyState() {
        textViewEmptyState.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyState() {
        textViewEmptyState.setVisibility(View.GONE);
    }

    @Override
    public void hideCircleIndicator() {
        circlePageIndicator.setVisibility(View.GONE);
    }

    @Override
    public void hideLimitLeagueIndicator() {
        limitLeagueIndicatorView.setVisibility(View.GONE);
    }

    @Override
    public void hideHighlightsData() {
        groupHighlights.setVisibility(View.GONE);
    }

    @Override
    public void showHighlightsData() {
        groupHighlights.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingDialog() {
        // The loading dialog is owned by the base activity's dialog helper.
        morpheusDialog.hideLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        morpheusDialog.showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSwipeRefreshLayout() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRequest() {
    }

    @Override
    public void updateSpinnerPosition(int position) {
        this.spinnerPosition = position;
    }

    @Override
    public void insertAllItems(List<TeamVO> teamVOS) {
        // The league type is set before the rows are added so they bind with the current type.
        // Clearing first makes the call replace the list rather than append to it.
        sponsorLeagueAdapter.setLeagueType(playerLeagueType);
        sponsorLeagueAdapter.clear();
        sponsorLeagueAdapter.addAll(teamVOS);
    }

    @Override
    public void insertAllRanking(List<RankingLeagueVO> ranking) {
        // The list is cast so it can be cached for fillFields, which means the caller must pass an
        // ArrayList. The stored position is reapplied afterwards, and because no touch came before
        // it, that selection causes no reload.
        rankingLeagueVOArrayList = (ArrayList<RankingLeagueVO>) ranking;
        rankingLeagueAdapter.clear();
        rankingLeagueAdapter.addAll(ranking);
        spinnerRanking.setAdapter(rankingLeagueAdapter);
        spinnerRanking.setSelection(spinnerPosition);
    }

    @Override
    public void insertAllHighlights(EditorialVO editorialVO) {
        if (editorialVO != null && editorialVO.getSponsorCardList() != null) {
            List<SectionBeanVO> sectionBeanVOList = new ArrayList<>();
            for (SponsorCardVO sponsorCardVO : editorialVO.getSponsorCardList()) {
                sectionBeanVOList.add(new SectionBeanVO(builderFragment(sponsorCardVO.getTitle(),
                        sponsorCardVO.getDescription(),
                        sponsorCardVO.getPhoto())));
            }

            customStaticViewPager.setAdapter(new ConstantViewPagerAdapter(getSupportFragmentManager(),
                    sectionBeanVOList));

            // setPageMargin takes pixels. The offscreen limit keeps up to three pages on each side
            // of the current one alive.
            customStaticViewPager.setPageMargin(34);
            customStaticViewPager.setOffscreenPageLimit(3);
            circlePageIndicator.setViewPager(customStaticViewPager);

            showHighlightsData();

            circlePageIndicator.setVisibility(editorialVO.getSponsorCardList()
                    .size() > 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void enableClickSpinner() {
        spinnerRanking.setEnabled(true);
    }

    @Override
    public void disableClickSpinner() {
        spinnerRanking.setEnabled(false);
    }

    @Override
    public void acceptCondition(Morpheus morpheus, View view) {
        // The dialog is always hidden. The flag is cleared and the presenter told about the
        // acceptance only when the league is known, since its id is needed.
        dialogAgeOfMajority.hideDialogAgeOfMajority();
        if (leagueDetailsVO != null && leagueDetailsVO.getLeagueVO() != null) {
            this.shouldShowOptIn = false;
            sponsorLeaguePresenter.acceptAgeOfMajorityCondition(leagueDetailsVO.getLeagueVO()
                    .getLeagueId());
        }
    }

    @Override
    public void declineCondition(Morpheus morpheus, View view) {
        // Declining leaves the screen through onBackPressed, so the stored resultCode still
        // reaches the caller.
        morpheus.dismiss();
        onBackPressed();
    }

    @Override
    public void cancelCondition(Morpheus morpheus, View view) {
        morpheus.dismiss();
        onBackPressed();
    }

    @Override
    public void shouldShowDialogAgeOfMajority(boolean optIn) {
        // The flag is stored even when the dialog can't be shown yet, for example before the
        // editorial data arrives, so fillFields can show it later.
        this.shouldShowOptIn = optIn;
        if (optIn && leagueDetailsVO != null && leagueDetailsVO.getEditorialVO() != null) {
            dialogAgeOfMajority.showAgeOfMajorityDialog(leagueDetailsVO.getEditorialVO()
                    .getSponsorBrandImage(), this);
        }
    }

    @Override
    public void recoverLeague() {
        sponsorLeaguePresenter.recoverLeague(slug);
    }

    @Override
    public void manageLimitLeagueIndicator() {
        // The indicator shows only when the league has more than 100 members and the market status
        // is 2. For example, 150 members with status 2 shows it, while exactly 100 members hides
        // it. Without league details its visibility stays unchanged.
        if (leagueDetailsVO != null && leagueDetailsVO.getLeagueVO() != null) {
            limitLeagueIndicatorView.setVisibility(leagueDetailsVO.getLeagueVO()
                            .getMembers() > 100 && marketStatusVO != null &&
                    marketStatusVO.getMarketStatus() == 2 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void manageLeagueInfo(int status) {
        this.status = status;
        customViewLeagueInfo.setVisibility(View.VISIBLE);
        customViewLeagueInfo.standardListener(this);
        customViewLeagueInfo.actionListener(this);
        if (leagueDetailsVO != null && leagueDetailsVO.getLeagueVO() != null) {
            LeagueVO leagueVO = leagueDetailsVO.getLeagueVO();
            EditorialVO editorialVO = leagueDetailsVO.getEditorialVO();
            int memberConnected = leagueDetailsVO.getFriendsTeamVOList() != null ?
                    leagueDetailsVO.getFriendsTeamVOList()
                            .size() : 0;
            List<String> slimPhotos = leagueDetailsVO.getParticipantsHighlightsPicture();
            boolean isSponsorValidRule = editorialVO != null && editorialVO.getRule() != null &&
                    !editorialVO.getRule()
                            .isEmpty();
            boolean isPro = elravex.isPro();
            // League 71 is the pro league: its action button is hidden for pro users
            boolean isActionButtonVisible = marketStatusVO.getMarketStatus() != 6 &&
                    (leagueVO.getLeagueId() != 71 || (leagueVO.getLeagueId() == 71 && !isPro));
            customViewLeagueInfo.title(leagueVO.getName())
                    .description(leagueVO.getDescription())
                    .trophyPath(leagueVO.getImageStreamer())
                    .status(this.status)
                    .backgroundPath(editorialVO != null ? editorialVO.getBackground() : null)
                    .leaguePersonsInfo((ArrayList<String>) slimPhotos, memberConnected, leagueVO.getMembers())
                    .link(editorialVO != null ? editorialVO.getLink() : null)
                    .isValidRule(isSponsorValidRule)
                    .isActionButtonVisible(isActionButtonVisible)
                    .setIsProLeague(leagueVO.getLeagueId() == 71)
                    .setIsProUser(isPro)
                    .build();
        }
    }

    @Override
    protected void marketStatusIdle(MarketStatusIdleEvent event) {
        // Only events from origin SPONSOR_LEAGUE are handled: types 3 and 6 store the status and
        // then load the league, 4 and 5 open market maintenance, and other types are ignored.
        if (event.getOrigin() == BaseErrorEvent.SPONSOR_LEAGUE) {
            switch (event.getType()) {
                case 3:
                case 6:
                    marketStatusStorage(event.getMarketStatusVO());
                    sponsorLeaguePresenter.recoverLeague(slug);
                    break;
                case 4:
                case 5:
                    redirectToMarketMaintenance();
                    break;
            }
        }
    }

    @Override
    protected void requestError(BaseErrorEvent event) {
        if (event.getOrigin() == BaseErrorEvent.SPONSOR_LEAGUE) {
            customErrorView.click(this)
                    .type(event.getErrorType())
                    .build();

            hideSwipeRefreshLayout();
            hideProgress();
            hideContentData();
            hideLimitLeagueIndicator();
            hideHighlightsData();
            hideCircleIndicator();
            showErrorView();
        }
    }

    @Override
    public void onRefresh() {
        sponsorLeaguePresenter.refreshMarketStatus();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns false so the spinner still handles the touch and opens normally.
        isFirstTime = true;
        return false;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long rowId) {
        // Example: after a touch, picking an entry with order "mes" sets lastSelected to "mes",
        // stores the position, sends the tracking event and asks for that ranking. The flag is
        // reset in every case, so the next programmatic selection is ignored.
        if (isFirstTime && view != null && slug != null && !slug.isEmpty()) {
            RankingLeagueVO rankingLeague = rankingLeagueAdapter.get(position);
            String order = rankingLeague.getOrder();
            lastSelected = order == null || order.isEmpty() ? lastSelected : order;
            updateSpinnerPosition(position);

            trackingEvent();
            sponsorLeaguePresenter.updateRanking(slug, lastSelected, spinnerPosition, marketStatusVO);
        }
        isFirstTime = false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onItemClick(View view, int position) {
        // Only clicks on the player league view inside a row open that team's details.
        if (view.getId() == R.id.view_holder_sponsor_league_custom_player_league_view) {
            redirectToTeamDetails(sponsorLeagueAdapter.get(position));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.custom_view_error_button_retry:
                sponsorLeaguePresenter.recoverMarketStatus();
                break;
            case R.id.custom_view_league_info_text_view_link:
                handleLinkClick();
                break;
            case R.id.custom_view_league_info_text_view_rule:
                handleRuleClick();
                break;
        }


    }

    @Override
    public void onParticipating() {
        if (elravex.getMyTeamVO() != null && elravex.getMyTeamVO().getTeamVO() != null && leagueDetailsVO != null &&
                leagueDetailsVO.getLeagueVO() !=
                null) {
            TeamVO teamVO = elravex.getMyTeamVO().getTeamVO().clone();
            teamVO.setSimplified(true);
            int sponsor = leagueDetailsVO.getLeagueVO()
                    .getLeagueId();
            redirectToSponsorRegistration(teamVO,
                    teamVO.getSponsorArmId() == sponsor ? 11193 : 11194,
                    REQUEST_CODE_SPONSORS);
        }
    }

    @Override
    public void onParticipate() {
        // Expects leagueDetailsVO to be loaded, because it reads it without a null check. It shows
        // the change-sponsors dialog only when editorial data exists.
        EditorialVO editorialVO = leagueDetailsVO.getEditorialVO();
        if (editorialVO != null) {
            showChangeSponsorsDialog(editorialVO.getSponsorName());
        }
    }

    private void handleLinkClick() {
        // Opens the web view only when the editorial link is non-empty, with LEAGUES appended
        // through the R.string.url format.
        if (leagueDetailsVO != null && leagueDetailsVO.getEditorialVO() != null) {
            EditorialVO editorialVO = leagueDetailsVO.getEditorialVO();
            if (editorialVO != null && editorialVO.getLink() != null && !editorialVO.getLink().isEmpty()) {
                NavigatorImpl.INSTANCE.navigateWebview(this,
                        getString(R.string.url, editorialVO.getLink(), LEAGUES));
            }
        }
    }

    private void handleRuleClick() {
        // Opens the web view only when the editorial rule is non-empty, with RULE appended through
        // the R.string.url format.
        if (leagueDetailsVO != null && leagueDetailsVO.getEditorialVO() != null) {
            EditorialVO editorialVO = leagueDetailsVO.getEditorialVO();
            if (editorialVO != null && editorialVO.getRule() != null && !editorialVO.getRule().isEmpty()) {
                NavigatorImpl.INSTANCE.navigateWebview(this, getString(R.string.url, editorialVO.getRule(), RULE));
            }
        }
    }

    @Override
    public void hideWarning() {
        // runOnUiThread runs the change at once when called on the main thread and queues it
        // otherwise. Every regulation callback below uses it before touching views.
        runOnUiThread(() -> regulationWarningContainer.setVisibility(View.GONE));
    }

    @Override
    public void showAcceptAlert(RegulationAcceptViewModel viewModel) {
        // Rejecting from this alert only reports that it was dismissed, while accepting reports
        // the acceptance to the controller.
        RegulationAcceptAlertListener listener = new RegulationAcceptAlertListener() {
            @Override
            public void onRejectClicked() {
                regulationController.acceptDismissed();
            }

            @Override
            public void onAcceptClicked() {
                regulationController.accept();
            }
        };

        runOnUiThread(() -> {
            // The field is assigned inside the posted block, so dismissAcceptAlert sees null until
            // this block has run.
            regulationAcceptAlert = new RegulationAcceptAlert(viewModel, this, listener);
            regulationAcceptAlert.show();
        });
    }

    @Override
    public void dismissAcceptAlert() {
        if (regulationAcceptAlert != null) {
            runOnUiThread(() -> regulationAcceptAlert.dismiss());
        }
    }

    @Override
    public void showErrorAlert(RegulationErrorAlertType type) {
        RegulationErrorAlertListener listener = new RegulationErrorAlertListener() {
            @Override
            public void reject() {
                regulationController.reject();
            }

            @Override
            public void accept() {
                regulationController.accept();
            }
        };

        runOnUiThread(() -> {
            RegulationErrorAlert regulationErrorAlert = new RegulationErrorAlert(this, type, listener);
            regulationErrorAlert.show();
        });
    }

    @Override
    public void showToast(String message) {
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_LONG).show());
    }

    @Override
    public void showWarning(RegulationWarningViewModel viewModel) {
        View.OnClickListener listener = view -> regulationController.warningClicked();

        runOnUiThread(() -> {
            // Replaces any earlier warning with the new one. Clicking it tells the controller the
            // warning was clicked.
            RegulationWarningView regulationWarningView = new RegulationWarningView(this, viewModel, listener);
            regulationWarningContainer.removeAllViews();
            regulationWarningContainer.addView(regulationWarningView);
        });
    }

    @Override
    public void showRejectAlert(RegulationRejectViewModel viewModel) {
        // Going back from this alert reports that the reject was dismissed, while confirming
        // reports the reject itself.
        RegulationRejectAlertListener listener = new RegulationRejectAlertListener() {
            @Override
            public void onBackClicked() {
                regulationController.rejectDismissed();
            }

            @Override
            public void onRejectClicked() {
                regulationController.reject();
            }
        };

        runOnUiThread(() -> {
            regulationRejectAlert = new RegulationRejectAlert(viewModel, this, listener);
            regulationRejectAlert.show();
        });
    }

    @Override
    public void dismissRejectAlert() {
        if (regulationRejectAlert != null) {
            runOnUiThread(() -> regulationRejectAlert.dismiss());
        }
    }

    @Override
    public void onBecomePro() {
        // The attempt is sent to analytics before navigating away to the pro flow.
        controller.sendProLeagueRequestAttempt();
        NavigatorImpl.INSTANCE.becomePro(this, "830");
    }

    @Override
    public void showLeagueProWelcome(RegulationAcceptViewModel viewModel) {
        WelcomeLeagueProtAlertListener listener = new WelcomeLeagueProtAlertListener() {
            @Override
            public void onContinueClick() {
                if (welcomeLeagueProAlert != null) {
                    welcomeLeagueProAlert.dismiss();
                }

                showAcceptAlert(viewModel);
            }
        };

        runOnUiThread(() -> {
            welcomeLeagueProAlert = new WelcomeLeagueProAlert(this,listener);
            welcomeLeagueProAlert.show();
        });

    }

    private void trackingEvent() {
        // Sends a "ligas" event with the current order key and the league name, only for the five
        // listed keys. It reads leagueDetailsVO without a null check, so it relies on the league
        // being loaded before a ranking is picked.
        LeagueVO leagueVO = leagueDetailsVO.getLeagueVO();
        if (leagueVO != null) {
            switch (lastSelected) {
                case "turno":
                    trackingEvent("ligas", "turno", leagueVO.getName());
                    break;
                case "mes":
                    trackingEvent("ligas", "mes", leagueVO.getName());
                    break;
                case "rodada":
                    trackingEvent("ligas", "rodada", leagueVO.getName());
                    break;
                case "patrimonio":
                    trackingEvent("ligas", "patrimonio", leagueVO.getName());
                    break;
                case "campeonato":
                    trackingEvent("ligas", "campeonato", leagueVO.getName());
                    break;
            }
        }
    }

    @LayoutRes
    @Override
    int layoutResId() {
        return 0;
    }
}
