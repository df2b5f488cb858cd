/*
 * Shows one league's detail screen. Loading starts with the market status, then fetches the
 * league, then fills the header info, the ranking-order spinner, the highlights pager and the team
 * ranking list from what the presenter hands back through the LordeTiaView callbacks. The activity
 * keeps the received league details, rankings, market status, statuses and spinner position in
 * instance-state fields, so a restore can repaint without sending a request. User actions (accept,
 * decline, participate, leave, request invite) go to the presenter with the league slug or the
 * pending invite id. Their failures return through requestError, and the dialog tags and retry
 * origins must match the switch cases in onClickDialog and onClickTooManyRequests.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import br.com.ralratro.cartolafc.team.select.SelectTeamsActivity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.ShareActionProvider;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.NavigatorImpl;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.DateTime;
import br.com.ralratro.cartolafc.common.DialogLoader;
import br.com.ralratro.cartolafc.model.entities.LordeTiaRankingTeam;
import br.com.ralratro.cartolafc.model.entities.EditorialVO;
import br.com.ralratro.cartolafc.model.entities.HighlightsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.RankingLeagueVO;
import br.com.ralratro.cartolafc.model.entities.SectionBeanVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.model.event.MarketStatusIdleEvent;
import br.com.ralratro.cartolafc.presentation.presenter.LordeTiaPresenter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.ConstantViewPagerAdapter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.LeagueAdapter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.OrderRankingLordeTiaAdapter;
import br.com.ralratro.cartolafc.presentation.ui.fragment.HighlightsFragment_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomStaticViewPager;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewLeagueInfo;
import br.com.ralratro.cartolafc.presentation.ui.views.DialogAgeOfMajority;
import br.com.ralratro.cartolafc.presentation.ui.views.LimitLeagueIndicatorView;

import com.brunovieira.morpheus.Morpheus;
import com.selvoro.cartolafc.advertisement.view.CustomViewAdvertising;
import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.auth.exception.NotLoggedException;
import com.selvoro.cartolafc.coreview.view.button.CustomButton;
import com.selvoro.cartolafc.dialog.league.limit.FreeLeaguesLimitDialog;
import com.selvoro.cartolafc.dialog.league.limit.ProLeaguesLimitDialog;
import com.selvoro.cartolafc.error.presenter.ErrorPresenter;
import com.selvoro.cartolafc.error.view.DefaultErrorView;
import com.selvoro.cartolafc.touchpointpro.analytics.TouchPointProAnalyticsController;
import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.core.AdPageType;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;
import org.androidannotations.annotations.res.DrawableRes;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

@EActivity(R.layout.activity_classic_league)
public class LordeTiaActivity extends BaseActivity implements LordeTiaView {

    /**
     * Request code used by redirectToInviteTeams, which is opened from the invite-friends dialog
     * button; onResultInvite handles its result.
     */
    private static final int REQUEST_CODE_INVITE_TEAMS = 4342;
    /**
     * Request code used by redirectToInvite, so results from that team selection screen arrive in
     * onResultSettings.
     */
    private static final int REQUEST_CODE_EDIT_LEAGUE = 4345;

    /**
     * Tags for the invite-friends dialog buttons, checked in onClickDialog: confirm opens team
     * invitation, cancel only records a tracking event.
     */
    private static final int INVITE_FRIENDS = 1213;
    private static final int INVITE_FRIENDS_CANCEL = 2314;

    /**
     * Tags that showLeaveDranoRa puts on the leave-league dialog buttons; onClickDialog switches
     * on them.
     */
    private static final int LEAVE_LEAGUE_TAG = 1113;
    private static final int LEAVE_LEAGUE_CANCEL_TAG = 1114;

    /**
     * Result codes for the caller: the first is set on back and on redirectToMyLeagues, the second
     * when a league limit ends the screen.
     */
    public static final int RESULT_CODE_CLASSIC_LEAGUE = 5849;
    public static final int RESULT_CODE_CLASSIC_LEAGUE_LIMIT = 5850;

    /**
     * Built with this activity as context; shouldShowDialogAgeOfMajority also passes this activity
     * as its listener, so the dialog's buttons land in acceptCondition, declineCondition and
     * cancelCondition.
     */
    private DialogAgeOfMajority dialogAgeOfMajority = new DialogAgeOfMajority(this);

    private Tracker tracker = Tracker.Factory.INSTANCE.make();
    /**
     * The controller wraps the tracker and is used here only to record the accept attempt from the
     * free-league limit dialog.
     */
    private TouchPointProAnalyticsController controller = new TouchPointProAnalyticsController(tracker);

    /**
     * Ranking order key sent to updateRanking and used by trackingRankingEvent; it starts at
     * "campeonato" and keeps its previous value when the chosen spinner item has no order.
     */
    @InstanceState
    String lastOrderSelected = "campeonato";
    /**
     * Last values received in manageLeagueInfo, kept so fillFields can rebuild the header after a
     * restore; status 1010 also gates sendPageView.
     */
    @InstanceState
    int inviteStatus, status;

    /**
     * Full-screen error view, shown only for errors whose origin is CLASSIC_LEAGUE; its retry
     * button calls back into onClick.
     */
    @ViewById(R.id.custom_error_view)
    CustomErrorView customErrorView;

    @ViewById(R.id.activity_classic_league_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.text_view_empty_state_league)
    AppCompatTextView textViewEmptyState;
    @ViewById(R.id.swipe_refresh_layout_league)
    SwipeRefreshLayout swipeRefreshLayout;
    @ViewById(R.id.custom_progress_league)
    ContentLoadingProgressBar progressBar;

    // INFO LEAGUE VIEW
    @ViewById(R.id.activity_classic_league_advertising)
    CustomViewAdvertising customViewAdvertising;
    /**
     * Spinner that picks the ranking order; this activity is its selection and touch listener.
     */
    @ViewById(R.id.spinner_classic_league_rankings)
    AppCompatSpinner appCompatSpinner;
    @ViewById(R.id.custom_view_league_info)
    CustomViewLeagueInfo customViewLeagueInfo;
    @ViewById(R.id.custom_view_limit_league_indicator_view)
    LimitLeagueIndicatorView limitLeagueIndicatorView;
    CustomButton buttonInvitePeople;
    @ViewById(R.id.circle_indicator_highlights_view_pager)
    CircleIndicator circleIndicator;
    @ViewById(R.id.recycler_view_classic_league)
    RecyclerView recyclerView;
    @ViewById(R.id.static_view_pager_flow)
    CustomStaticViewPager staticViewPager;

    /**
     * Visibility groups: highlights is shown by showHighLights, league content by
     * showContentLeague, and both are hidden by hideContentData.
     */
    @ViewById(R.id.group_highlights)
    Group groupHighlights;
    @ViewById(R.id.group_league_content)
    Group groupLeagueContent;

    /**
     * Attached in afterViews, registered in onResume and unregistered in onPause.
     */
    @Inject
    LordeTiaPresenter presenter;

    /**
     * isFirstTime is set by a touch on the spinner and cleared after every selection callback, so
     * only touch-driven selections reload the ranking. shouldShowOptIn is kept so fillFields can
     * replay the age dialog.
     */
    @InstanceState
    boolean shouldShowOptIn, isFirstTime;
    /**
     * Read from the intent: whether the league is on its limit and whether the user is pro.
     * Together they decide how an accept-invitation error is shown, and the limit flag also
     * disables the action button in manageLeagueInfo.
     */
    @Extra("is_league_is_on_limit")
    @InstanceState
    boolean isLordeTiaIsOnLimit;
    @Extra("is_pro")
    @InstanceState
    boolean isPro;
    @Extra("new_league_created")
    @InstanceState
    boolean newLeagueCreated;
    /**
     * The user's own team, compared with the league owner in isOwner to enable owner-only
     * features.
     */
    @Extra("my_team_extra")
    @InstanceState
    MyTeamVO myTeamVO;
    /**
     * playerLeagueType is handed to the list adapter in insertAllItems; spinnerPosition is
     * reapplied whenever the ranking orders are inserted.
     */
    @InstanceState
    int playerLeagueType, spinnerPosition;
    /**
     * Last market status; it is passed to every league and ranking request and decides whether
     * invites, the settings menu and the limit indicator are enabled.
     */
    @InstanceState
    MarketStatusVO marketStatusVO;
    /**
     * Data saved from the presenter's storage callbacks. The onResume restore path repaints from
     * these fields alone, and it is taken only when leagueDetailsVO is non-null.
     */
    @InstanceState
    ArrayList<LordeTiaRankingTeam> rankingTeams;
    @InstanceState
    ArrayList<RankingLeagueVO> rankingLeagueList;
    @InstanceState
    LeagueDetailsVO leagueDetailsVO;
    /**
     * Identifies the league in every presenter call; onResultSettings replaces it with the slug
     * returned by the settings screen.
     */
    @Extra("extra_slug")
    @InstanceState
    String slug;

    @Bean
    LeagueAdapter leagueAdapter;

    @Bean
    OrderRankingLordeTiaAdapter rankingLeagueAdapter;

    @ColorRes(R.color.steel)
    int colorSteel;
    @ColorRes(R.color.algaeGreen)
    int colorAlgaeGreen;
    @ColorRes(R.color.white)
    int colorWhite;

    @DrawableRes(R.drawable.shape_outline_gray)
    Drawable drawableShapeOutLineGray;
    @DrawableRes(R.drawable.shape_white)
    Drawable drawableShapeWhite;
    @DrawableRes(R.drawable.ripple_green)
    Drawable drawableShapeRippleGreen;
    @DrawableRes(R.drawable.ripple_gray)
    Drawable drawableShapeRippleGray;

    /**
     * Formats the month name used in the month-leader highlight texts.
     */
    @Bean
    DateTime dateTime;

    private ShareActionProvider shareActionProvider;
    private MenuItem menuItemSettings;
    /**
     * The leave-league dialog currently built by showLeaveDranoRa, kept so it can be canceled
     * before a new one is shown.
     */
    private Morpheus morpheus;

    /**
     * Runs after the views are bound, so the presenter is attached and has its error presenter
     * before onResume triggers the first load.
     */
    @AfterViews
    void afterViews() {
        presenter.attachView(this);

        ErrorPresenter errorPresenter = getErrorPresenter();
        presenter.setErrorPresenter(errorPresenter);

        customViewLeagueInfo.isActionButtonEnabled(true);
    }

    /**
     * Builds the error display the presenter uses, placed in the coordinator root and anchored to
     * the advertising view.
     */
    private ErrorPresenter getErrorPresenter() {
        CoordinatorLayout coordinatorLayout = findViewById(R.id.activity_classic_league_content_root);
        DefaultErrorView errorView = new DefaultErrorView.Builder()
                .setContainer(coordinatorLayout)
                .setAnchor(R.id.activity_classic_league_advertising)
                .build();
        return new ErrorPresenter.Builder()
                .setErrorView(errorView)
                .build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so the presenter is registered only while the screen
        // is resumed.
        presenter.register();

        // A restore with league details already saved repaints from the saved fields and sends no
        // request. Otherwise loading starts with the market status, whose idle event (origin
        // CLASSIC_LEAGUE) then loads the league.
        if (restoreInstanceState && leagueDetailsVO != null) {
            fillFields();
            return;
        }

        presenter.recoverMarketStatus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.unregister();
    }

    @Override
    protected void onDestroy() {
        // Detaches the adapter, whose listener is this activity, before the activity is destroyed.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

    /**
     * Keeps the settings item for manageSettings. If the league already arrived before the menu
     * was created, the owner checks are applied now; otherwise manageSettings does nothing until
     * this menu exists.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_classic_league, menu);
        menuItemSettings = menu.findItem(R.id.menu_settings_item);
        if (leagueDetailsVO != null) {
            manageSettings(leagueDetailsVO.getOwnerTeamVO());
        }
        return true;
    }

    /**
     * Opens league settings only when the league is known, under request code 3453.
     */
    @OptionsItem(R.id.menu_settings_item_edit_league)
    void clickEditLeague() {
        if (leagueDetailsVO != null && leagueDetailsVO.getLeagueVO() != null) {
            SettingsLeagueActivity_
                    .intent(this)
                    .extra("extra_league", leagueDetailsVO.getLeagueVO())
                    .startForResult(3453)
                    .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }

    @OptionsItem(R.id.menu_settings_item_share_league)
    void clickShareLeague() {
        // Shares the current league through the navigator.
        NavigatorImpl.shareLeague(this, leagueDetailsVO.getLeagueVO());
    }

    /**
     * Only result 9872 triggers a reload, starting again from the market status with the current
     * slug.
     */
    @OnActivityResult(REQUEST_CODE_INVITE_TEAMS)
    void onResultInvite(int resultCode) {
        switch (resultCode) {
            case 9872:
                presenter.recoverMarketStatus();
                break;
        }
    }

    /**
     * Results 1231, 3123 and 3452 adopt the slug returned by the child screen before reloading.
     * Result 7665 is passed on to this screen's caller and the screen closes. Result 9872 reloads
     * with the current slug. Any other result changes nothing.
     */
    @OnActivityResult(REQUEST_CODE_EDIT_LEAGUE)
    void onResultSettings(int resultCode, @OnActivityResult.Extra("extra_slug") String slug) {
        switch (resultCode) {
            case 1231:
            case 3123:
            case 3452:
                this.slug = slug;
                presenter.recoverMarketStatus();
                break;
            case 7665:
                setResult(7665);
                finish();
                break;
            case 9872:
                presenter.recoverMarketStatus();
                break;
        }
    }

    @Override
    int layoutResId() {
        return 0;
    }

    @Override
    public void setupToolbar() {
        // Uses the bound toolbar as the action bar and shows the up arrow when the action bar
        // exists.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onBecomePro() {
    }

    /**
     * The ad view is made visible and loaded for this page type only when elravex.isPro() is
     * false; otherwise it keeps its layout visibility.
     */
    @Override
    public void setupAd() {
        if (!elravex.isPro()) {
            customViewAdvertising.setVisibility(View.VISIBLE);
            customViewAdvertising.build();
            customViewAdvertising.loadAd(AdPageType.CLASSIC_LEAGUE);
            customViewAdvertising.enableBgColor();
        }
    }

    @Override
    public void setupSpinner() {
        // The touch listener sets isFirstTime before the selection arrives, which is how
        // onItemSelected tells user picks from programmatic ones.
        appCompatSpinner.setOnItemSelectedListener(this);
        appCompatSpinner.setOnTouchListener(this);
        appCompatSpinner.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
                // Only accessibility focus events are initialized for the spinner
                if (event != null && event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    super.onInitializeAccessibilityEvent(host, event);
                }
            }
        });
    }

    /**
     * The adapter reports item clicks to onItemClick in this activity; nested scrolling is
     * switched off on the list.
     */
    @Override
    public void setupRecyclerView() {
        leagueAdapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(leagueAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void setupSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void updateSpinnerPosition(int position) {
        spinnerPosition = position;
    }

    /**
     * The cast requires the presenter to pass an ArrayList, since the field is an instance-state
     * ArrayList. Setting the adapter and selection may fire onItemSelected, but without a prior
     * touch isFirstTime is false and no reload is sent.
     */
    @Override
    public void insertAllRanking(List<RankingLeagueVO> rankingLeagueList) {
        this.rankingLeagueList = (ArrayList<RankingLeagueVO>) rankingLeagueList;

        rankingLeagueAdapter.clear();
        rankingLeagueAdapter.addAll(rankingLeagueList);
        appCompatSpinner.setAdapter(rankingLeagueAdapter);
        appCompatSpinner.setSelection(spinnerPosition);
    }

    /**
     * Requires leagueDetailsVO to be stored first. The setup*Text calls write each highlighted
     * team's title and subtitle, and buildFragment then reads them, so that order must stay. Pages
     * follow a fixed order: turn leader, highest scorer, month leader, last player, more rich,
     * skipping null ones. Example: only a turn leader and a month leader gives two pages, so the
     * indicator is shown; a single page hides it. If highlightsVO is null, nothing here changes.
     */
    @Override
    public void showHighLights() {
        HighlightsVO highlightsVO = leagueDetailsVO.getHighlightsVO();
        if (highlightsVO != null) {

            setupHighestScorerText(leagueDetailsVO);

            setupMonthLeaderText(leagueDetailsVO);

            setupTurnLeaderText(leagueDetailsVO);

            setupLastPlayerText(leagueDetailsVO);

            setupMoreRichText(leagueDetailsVO);

            List<SectionBeanVO> objects = new ArrayList<>();

            if (highlightsVO.getTurnLeader() != null) {
                objects.add(new SectionBeanVO(buildFragment(highlightsVO.getTurnLeader())));
            }

            if (highlightsVO.getHighestScorer() != null) {
                objects.add(new SectionBeanVO(buildFragment(highlightsVO.getHighestScorer())));
            }

            if (highlightsVO.getMonthLeader() != null) {
                objects.add(new SectionBeanVO(buildFragment(highlightsVO.getMonthLeader())));
            }

            if (highlightsVO.getLastPlayer() != null) {
                objects.add(new SectionBeanVO(buildFragment(highlightsVO.getLastPlayer())));
            }

            if (highlightsVO.getMoreRich() != null) {
                objects.add(new SectionBeanVO(buildFragment(highlightsVO.getMoreRich())));
            }

            ConstantViewPagerAdapter highLightsAdapter =
                    new ConstantViewPagerAdapter(getSupportFragmentManager(), objects);
            staticViewPager.setAdapter(highLightsAdapter);
            // Pages are spaced 34 px apart, and up to three pages on each side of the current one
            // stay alive.
            staticViewPager.setPageMargin(34);
            staticViewPager.setOffscreenPageLimit(3);

            circleIndicator.setViewPager(staticViewPager);

            groupHighlights.setVisibility(View.VISIBLE);
            circleIndicator.setVisibility(objects.size() <= 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showContentData() {
    }

    /**
     * Used on a screen-load error: clears header, empty state, limit indicator, highlights and
     * content, leaving only the error view to be shown.
     */
    @Override
    public void hideContentData() {
        customViewLeagueInfo.setVisibility(View.GONE);
        textViewEmptyState.setVisibility(View.GONE);
        limitLeagueIndicatorView.setVisibility(View.GONE);
        circleIndicator.setVisibility(View.GONE);
        groupHighlights.setVisibility(View.GONE);
        groupLeagueContent.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingDialog() {
        // Both loading calls go through the base class's morpheusDialog helper.
        morpheusDialog.hideLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        morpheusDialog.showLoadingDialog();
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
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super so the caller receives it, and the slide-right transition
        // runs after finishing.
        setResult(RESULT_CODE_CLASSIC_LEAGUE);
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * Items replace the whole list, and the stored playerLeagueType is reapplied each time.
     */
    @Override
    public void insertAllItems(List<LordeTiaRankingTeam> rankingTeams) {
        leagueAdapter.clear();
        leagueAdapter.addAll(rankingTeams);
        leagueAdapter.setLeagueType(playerLeagueType);
    }

    @Override
    public void showContentLeague() {
        groupLeagueContent.setVisibility(View.VISIBLE);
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
    public void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecyclerView() {
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideSwipeRefreshLayout() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void enableClickSpinner() {
        appCompatSpinner.setEnabled(true);
    }

    @Override
    public void disableClickSpinner() {
        appCompatSpinner.setEnabled(false);
    }

    /**
     * Reloads only when the selection follows a touch, the view exists and a slug is known. The
     * local slug shadows the field and holds the chosen order key; a null or empty key keeps the
     * previous lastOrderSelected. Example: touching and picking position 2 whose order is "turno"
     * sets lastOrderSelected to "turno" and spinnerPosition to 2, tracks "turno", and asks the
     * presenter for that ranking with this.slug. The flag is cleared on every callback.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (isFirstTime && view != null && slug != null && !slug.isEmpty()) {
            String slug = rankingLeagueAdapter.get(position).getOrder();
            lastOrderSelected = slug != null && !slug.isEmpty() ? slug : lastOrderSelected;
            spinnerPosition = position;
            trackingRankingEvent();
            presenter.updateRanking(this.slug, lastOrderSelected, spinnerPosition, marketStatusVO);
        }
        isFirstTime = false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Stores the flag so fillFields can replay it, and shows the dialog only when it is requested
     * and the league has editorial data; leagueDetailsVO must already be stored.
     */
    @Override
    public void shouldShowDialogAgeOfMajority(boolean shouldShowOptIn) {
        this.shouldShowOptIn = shouldShowOptIn;
        EditorialVO editorialVO = leagueDetailsVO.getEditorialVO();
        if (shouldShowOptIn && editorialVO != null) {
            dialogAgeOfMajority.showAgeOfMajorityDialog(editorialVO.getSponsorBrandImage(), this);
        }
    }

    @Override
    public void redirectToMyLeagues() {
        // Sends the standard result and closes, which the age-dialog decline and cancel paths use.
        setResult(RESULT_CODE_CLASSIC_LEAGUE);
        finish();
    }

    /**
     * Origin CLASSIC_LEAGUE is the screen load and gets the full-screen error view. The other
     * origins are user actions that keep the content and show a dialog. The dialog codes match the
     * cases in onClickDialog: 2020 participate, 1010 leave, 3030 request invite,
     * CLASSIC_LEAGUE_ACCEPT_INVITATION accept, CLASSIC_LEAGUE_DECLINE_INVITATION decline.
     */
    @Override
    protected void requestError(BaseErrorEvent event) {
        // Every action origin hides both progress indicators before showing its dialog, so the
        // screen is never left in a loading state.
        final int origin = event.getOrigin();
        if (origin == BaseErrorEvent.CLASSIC_LEAGUE_PARTICIPATE) {
            hideProgress();
            hideLoadingDialog();
            showErrorDranoRa(2020);

        } else if (origin == BaseErrorEvent.CLASSIC_LEAGUE_LEAVE) {
            hideProgress();
            hideLoadingDialog();
            showErrorDranoRa(1010);

        } else if (origin == BaseErrorEvent.CLASSIC_LEAGUE_REQUEST) {
            hideProgress();
            hideLoadingDialog();
            showErrorDranoRa(3030);

        } else if (origin == BaseErrorEvent.CLASSIC_LEAGUE_ACCEPT_INVITATION) {
            hideProgress();
            hideLoadingDialog();

            // Off the limit, the ordinary retry dialog is shown. On the limit, pro users get a
            // dialog that closes the screen with the limit result, and free users get one that
            // offers the pro upgrade.
            if (!isLordeTiaIsOnLimit) {
                showErrorDranoRa(BaseErrorEvent.CLASSIC_LEAGUE_ACCEPT_INVITATION);
            } else {
                if (isPro) {
                    showProLordeTiaLimitDialog();
                } else {
                    showFreeLordeTiaLimitDialog();
                }
            }

        } else if (origin == BaseErrorEvent.CLASSIC_LEAGUE_DECLINE_INVITATION) {
            hideProgress();
            hideLoadingDialog();
            showErrorDranoRa(BaseErrorEvent.CLASSIC_LEAGUE_DECLINE_INVITATION);

        } else if (origin == BaseErrorEvent.CLASSIC_LEAGUE) {
            // The error view's retry click comes back to onClick, which restarts from the market
            // status.
            customErrorView
                    .click(this)
                    .type(event.getErrorType())
                    .build();
            hideContentData();
            hideSwipeRefreshLayout();
            hideProgress();
            showErrorView();
        }
    }

    /**
     * Confirming the pro limit dialog leaves the screen with the limit result through finishThis.
     */
    private void showProLordeTiaLimitDialog() {
        new ProLeaguesLimitDialog(this)
                .setListener(() -> {
                    finishThis();
                    return null;
                })
                .show();
    }

    /**
     * Calls super.onBackPressed, bypassing this class's override, so RESULT_CODE_CLASSIC_LEAGUE
     * does not replace the limit result and no slide animation runs.
     */
    private void finishThis() {
        setResult(RESULT_CODE_CLASSIC_LEAGUE_LIMIT);
        super.onBackPressed();
    }

    /**
     * Confirming the free limit dialog records the accept attempt and opens the become-pro flow
     * with "827".
     */
    private void showFreeLordeTiaLimitDialog() {
        new FreeLeaguesLimitDialog(this)
                .setListener(() -> {
                    controller.sendLordeTiaInviteAcceptAttempt();
                    NavigatorImpl.INSTANCE.becomePro(this, "827");
                    return null;
                })
                .show();
    }

    @Override
    protected void marketStatusIdle(MarketStatusIdleEvent event) {
        // Only events for this screen's load (origin CLASSIC_LEAGUE) are handled. Types 3 and 6
        // load the league, 4 and 5 go to the maintenance screen, and other types are ignored.
        if (event.getOrigin() == BaseErrorEvent.CLASSIC_LEAGUE) {
            switch (event.getType()) {
                case 3:
                case 6:
                    // The status is stored before recoverLeague so the request and later view
                    // logic read the new value.
                    marketStatusStorage(event.getMarketStatusVO());
                    presenter.recoverLeague(slug, marketStatusVO);
                    break;
                case 4:
                case 5:
                    redirectToMarketMaintenance();
                    break;
            }
        }
    }

    @Override
    public void playerLeagueType(int playerLeagueType) {
        // Stored before insertAllItems, which passes it to the adapter.
        this.playerLeagueType = playerLeagueType;
    }

    @Override
    public void lordeTiaStorage(LeagueDetailsVO leagueDetailsVO) {
        this.leagueDetailsVO = leagueDetailsVO;
    }

    @Override
    public void rankingTeamsStorage(List<LordeTiaRankingTeam> rankingTeams) {
        // Copied into a new ArrayList so the instance-state field has that type and later changes
        // to the caller's list do not reach it.
        this.rankingTeams = new ArrayList<>(rankingTeams);
    }

    @Override
    public void marketStatusStorage(MarketStatusVO marketStatusVO) {
        this.marketStatusVO = marketStatusVO;
    }

    @Override
    public void recoverLeague() {
        presenter.recoverLeague(slug, marketStatusVO);
    }

    /**
     * The indicator is shown only when the league has more than 100 members and the market status
     * is 2. Example: 101 members with status 2 shows it, while 100 members hides it. A null
     * LeagueVO leaves the visibility unchanged.
     */
    @Override
    public void manageLimitLeagueIndicator() {
        LeagueVO leagueVO = leagueDetailsVO.getLeagueVO();
        if (leagueVO != null) {
            limitLeagueIndicatorView.setVisibility(
                    leagueVO.getMembers() > 100 && marketStatusVO != null
                            && marketStatusVO.getMarketStatus() == 2
                            ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void manageLeagueInfo(int status, int inviteStatus) {
        // Saved for fillFields so a restore rebuilds the header with the same statuses.
        this.status = status;
        this.inviteStatus = inviteStatus;

        customViewLeagueInfo.setVisibility(View.VISIBLE);
        customViewLeagueInfo.standardListener(this);
        customViewLeagueInfo.actionListener(this);

        LeagueVO leagueVO = leagueDetailsVO.getLeagueVO();
        TeamVO captainTeamVO = leagueDetailsVO.getOwnerTeamVO();
        // A null market status counts as closed, which disables invites and both action-button
        // paths.
        final boolean isMarketOpen = marketStatusVO != null && marketStatusVO.getMarketStatus() != 6;
        final boolean hasInviteStatus = this.inviteStatus == 1111;

        if (leagueVO != null) {
            int size = leagueDetailsVO.getFriendsTeamVOList() != null ? leagueDetailsVO.getFriendsTeamVOList().size() : 0;

            ArrayList<String> participantsFeatured = (ArrayList<String>)leagueDetailsVO.getParticipantsHighlightsPicture();

            CustomViewLeagueInfo builderCustomViewLeagueInfo = customViewLeagueInfo
                    .title(leagueVO.getName())
                    .privacy(leagueVO.getTeamIdOwner() != null ? recoverPrivacy(leagueVO.getPrivacy()) : null)
                    .isWithoutCaptain(leagueVO.isWithoutCaptain())
                    .description(leagueVO.getDescription())
                    .trophyPath(leagueVO.getImageStreamer())
                    .leaguePersonsInfo(participantsFeatured, size, leagueVO.getMembers())
                    .inviteStatus(this.inviteStatus)
                    .status(this.status)
                    .isInvitesButtonEnabled(isMarketOpen)
                    .isActionButtonEnabled(((this.status == 1010) && isMarketOpen && hasInviteStatus) ||
                            (this.status != 1010
                                    && this.status != 4040
                                    && !isLordeTiaIsOnLimit
                                    && isMarketOpen
                                    && hasInviteStatus))
                    .isActionButtonVisible(this.status != 5050
                            && leagueVO.getTeamIdOwner() != null && !isOwner(captainTeamVO, myTeamVO) ? true : false);
            builderCustomViewLeagueInfo.build();
        }
    }

    /**
     * Retry restarts from the market status. Accept and both deny buttons act on the league's
     * pending invite id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custom_view_error_button_retry:
                presenter.retryMarketStatus();
                break;
            case R.id.custom_view_league_info_custom_button_accept:
                presenter.acceptInvitation(leagueDetailsVO.getPendingInviteId());
                break;
            case R.id.custom_view_league_info_custom_button_deny:
            case R.id.custom_view_league_info_custom_button_single_deny:
                presenter.declineInvitation(leagueDetailsVO.getPendingInviteId());
                break;
        }
    }

    /**
     * Does nothing until the options menu exists; onCreateOptionsMenu calls it again once the
     * league is known. Settings stay hidden unless the user is the owner and the market status is
     * known and not 6.
     */
    @Override
    public void manageSettings(TeamVO captainTeamVO) {
        if (menuItemSettings != null) {
            final boolean isOwner = isOwner(captainTeamVO, myTeamVO);

            if (isOwner) {
                customViewLeagueInfo.isActionInvitePeopleButtonVisible(true);
                buttonInvitePeople.setOnClickListener(v -> {
                    LeagueVO leagueVO = leagueDetailsVO.getLeagueVO();
                    if (leagueVO != null) {
                        redirectToInvite(leagueVO);
                    }
                });
            }

            menuItemSettings.setVisible(marketStatusVO == null || marketStatusVO.getMarketStatus() == 6 || !isOwner
                    ? false : true);
        }
    }

    /**
     * Only clicks on the player view open team details. Tracking needs the LeagueVO, but the
     * redirect happens either way.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (view.getId() == R.id.view_holder_classic_league_custom_player_league_view) {
            if (leagueDetailsVO.getLeagueVO() != null) {
                trackingEvent(
                        "ligas",
                        "visualizacao do time",
                        getLeagueTypeLabel(leagueDetailsVO.getLeagueVO()));
            }

            redirectToTeamDetails(leagueAdapter.get(position).getTeam());
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts through the market status rather than reloading only the
        // league.
        presenter.refreshMarketStatus();
    }

    /**
     * Returns false so the spinner still handles the touch and opens its dropdown; the flag only
     * marks the next selection as user-made.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        isFirstTime = true;
        return false;
    }

    /**
     * After the base handling, the action named by origin is sent again with the current slug or
     * pending invite id.
     */
    @Override
    public void onClickTooManyRequests(int extra, int origin) {
        super.onClickTooManyRequests(extra, origin);

        switch (origin) {
            case BaseErrorEvent.CLASSIC_LEAGUE:
                presenter.retryMarketStatus();
                break;
            case BaseErrorEvent.CLASSIC_LEAGUE_PARTICIPATE:
                presenter.participate(slug);
                break;
            case BaseErrorEvent.CLASSIC_LEAGUE_LEAVE:
                presenter.leaveLeague(slug);
                break;
            case BaseErrorEvent.CLASSIC_LEAGUE_REQUEST:
                presenter.requestInvite(slug);
                break;
            case BaseErrorEvent.CLASSIC_LEAGUE_ACCEPT_INVITATION:
                presenter.acceptInvitation(leagueDetailsVO.getPendingInviteId());
                break;
            case BaseErrorEvent.CLASSIC_LEAGUE_DECLINE_INVITATION:
                presenter.declineInvitation(leagueDetailsVO.getPendingInviteId());
                break;
        }
    }

    /**
     * Both the base cancelable dialog and the clicked one are hidden first, so every button closes
     * its dialog. A view without a tag, such as the leave dialog's content root, only closes it.
     * Tag values must be ints matching the cases below.
     */
    @Override
    public void onClickDialog(Morpheus morpheus, View view) {
        morpheusDialog.hideCancelableDialog();
        DialogLoader.hideDialog(morpheus, true);
        if (view.getTag() != null) {
            switch ((int) view.getTag()) {
                case 1010:
                    presenter.leaveLeague(slug);
                    break;
                case 2020:
                    presenter.participate(slug);
                    break;
                case INVITE_FRIENDS:
                    trackingEvent("alertas", "convidar a galera", "confirmar");
                    redirectToInviteTeams(leagueDetailsVO.getLeagueVO());
                    break;
                case INVITE_FRIENDS_CANCEL:
                    trackingEvent("alertas", "convidar a galera", "cancelar");
                    break;
                case 3030:
                    presenter.requestInvite(slug);
                    break;
                case BaseErrorEvent.CLASSIC_LEAGUE_ACCEPT_INVITATION:
                    presenter.acceptInvitation(leagueDetailsVO.getPendingInviteId());
                    break;
                case BaseErrorEvent.CLASSIC_LEAGUE_DECLINE_INVITATION:
                    presenter.declineInvitation(leagueDetailsVO.getPendingInviteId());
                    break;
                // Leaves using the league's own slug instead of the field, and only when that slug
                // is non-null.
                case LEAVE_LEAGUE_TAG:
                    if (leagueDetailsVO.getLeagueVO().getSlug() != null) {
                        trackingEvent(
                                "ligas", "deixar liga classica",
                                "deixar liga");
                        presenter.leaveLeague(leagueDetailsVO.getLeagueVO().getSlug());
                    }
                    break;
                case LEAVE_LEAGUE_CANCEL_TAG:
                    trackingEvent("ligas", "deixar liga classica",
                            "cancelar");
                    break;
                // Leaves with the limit result through super.onBackPressed, as finishThis does.
                case BaseErrorEvent.CLASSIC_LEAGUE_LIMIT_ACCEPT_INVITATION:
                    setResult(RESULT_CODE_CLASSIC_LEAGUE_LIMIT);
                    super.onBackPressed();
                    break;
            }
        }
    }

    /**
     * Deny and accept from the league info view use the same pending invite id as the other invite
     * paths.
     */
    @Override
    public void onDenyInvite(View view) {
        presenter.declineInvitation(leagueDetailsVO.getPendingInviteId());
    }

    @Override
    public void onAcceptInvite(View view) {
        presenter.acceptInvitation(leagueDetailsVO.getPendingInviteId());
    }

    /**
     * Sends the acceptance only when the league id is known; the dialog is hidden either way.
     */
    @Override
    public void acceptCondition(Morpheus morpheus, View view) {
        dialogAgeOfMajority.hideDialogAgeOfMajority();
        if (leagueDetailsVO != null && leagueDetailsVO.getLeagueVO() != null) {
            presenter.acceptAgeOfMajorityDialog(leagueDetailsVO.getLeagueVO().getLeagueId());
        }
    }

    @Override
    public void declineCondition(Morpheus morpheus, View view) {
        // Declining or canceling the age condition closes the dialog and leaves the screen.
        morpheus.dismiss();
        redirectToMyLeagues();
    }

    @Override
    public void cancelCondition(Morpheus morpheus, View view) {
        morpheus.dismiss();
        redirectToMyLeagues();
    }

    /**
     * A tap while already participating asks to confirm leaving, naming the league in the dialog.
     */
    @Override
    public void onParticipating() {
        if (leagueDetailsVO != null && leagueDetailsVO.getLeagueVO() != null) {
            showLeaveDranoRa(leagueDetailsVO.getLeagueVO().getName());
        }
    }

    @Override
    public void onParticipate() {
        presenter.participate(slug);
    }

    @Override
    public void onRequest() {
        presenter.requestInvite(slug);
    }

    /**
     * Sent only when status is 1010. The value of auth.getGlbId() is added when a user is logged
     * in; otherwise the exception is ignored and the view is sent without it. The league slug is
     * always included.
     */
    @Override
    public void sendPageView() {
        if (status == 1010) {
            Bundle bundleKrux = new Bundle();
            Bundle bundleGlb = new Bundle();

            Auth auth = Auth.Factory.INSTANCE.make();
            try {
                bundleKrux.putString("dmp_globo_id", auth.getGlbId());
            } catch (NotLoggedException e) {
                // Without a logged user the page view is sent without the Globo ID
            }
            bundleGlb.putString("liga", leagueDetailsVO.getLeagueVO().getSlug());

            tracking.sendKruxPageView("ligas", bundleGlb, bundleKrux);
        }
    }

    /**
     * Replays the presenter's success callbacks from saved fields, so the restored screen matches
     * a fresh load: header (only when a LeagueVO exists), limit indicator, ranking spinner,
     * highlights, list, then loaders hidden, age dialog, spinner enabled and content shown.
     */
    private void fillFields() {
        if (leagueDetailsVO.getLeagueVO() != null) {
            manageLeagueInfo(status, inviteStatus);
        }

        manageLimitLeagueIndicator();

        insertAllRanking(rankingLeagueList);

        showHighLights();

        insertAllItems(rankingTeams);

        hideEmptyState();
        hideProgress();
        hideSwipeRefreshLayout();
        hideLoadingDialog();
        shouldShowDialogAgeOfMajority(shouldShowOptIn);
        enableClickSpinner();
        showContentLeague();
        showRecyclerView();
    }

    /**
     * Reads the title and subtitle that the setup*Text methods wrote onto the team, and marks the
     * page with type 3452.
     */
    private Fragment buildFragment(TeamVO teamVO) {
        return HighlightsFragment_.builder()
                .arg("extra_type", 3452)
                .arg("extra_shield_url", teamVO.getShieldPicture())
                .arg("extra_profile_url", teamVO.getProfilePicture())
                .arg("extra_title", teamVO.getLordeTiaTitle())
                .arg("extra_description", teamVO.getLordeTiaSubTitle())
                .build();
    }

    /**
     * Opens team selection for the given league's slug under REQUEST_CODE_EDIT_LEAGUE, so its
     * result is handled by onResultSettings.
     */
    public void redirectToInvite(LeagueVO leagueVO) {
        startActivityForResult(new Intent(this, SelectTeamsActivity.class)
                .putExtra("EXTRA_SLUG", leagueVO.getSlug())
                .putExtra("extra_is_league_knockout", leagueVO.isKnockout())
                .putExtra("extra_type", 1298), REQUEST_CODE_EDIT_LEAGUE);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /**
     * Only for leagues with an owner team id; it uses the slug field, and onResultInvite handles
     * the result.
     */
    private void redirectToInviteTeams(LeagueVO leagueVO) {
        if (leagueVO != null && leagueVO.getTeamIdOwner() != null) {
            startActivityForResult(new Intent(this, SelectTeamsActivity.class)
                    .putExtra("EXTRA_SLUG", slug)
                    .putExtra("extra_is_league_knockout", leagueVO.isKnockout())
                    .putExtra("extra_type", 1298), REQUEST_CODE_INVITE_TEAMS);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }

    /**
     * Sets the highest scorer's title and a subtitle formatted with its team name; a null highest
     * scorer is skipped.
     */
    private void setupHighestScorerText(LeagueDetailsVO leagueDetailsVO) {
        TeamVO highestScorer = leagueDetailsVO.getHighlightsVO().getHighestScorer();
        if ((highestScorer) != null) {
            highestScorer.setLordeTiaTitle(getString(R.string.activity_classic_league_text_view_highest_scorer));
            highestScorer.setLordeTiaSubTitle(getString(R.string
                    .activity_classic_league_text_view_text_view_highest_scorer, highestScorer.getTeamName()));
        }
    }

    /**
     * Uses the previous month's name in both texts. Example: while it is March, the month is
     * formatted as February; in January, Calendar rolls back to December of the prior year.
     */
    private void setupMonthLeaderText(LeagueDetailsVO leagueDetailsVO) {
        TeamVO monthLeader = leagueDetailsVO.getHighlightsVO().getMonthLeader();
        if ((monthLeader) != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, -1);
            String currentMonth = dateTime.format(calendar.getTime(), "MMMM");
            monthLeader.setLordeTiaTitle(getString(R.string.activity_classic_league_text_view_title_month_leader
                    , currentMonth));
            monthLeader.setLordeTiaSubTitle(getString(R.string
                    .activity_classic_league_text_view_month_leader, monthLeader.getTeamName(), currentMonth));
        }
    }

    /**
     * Sets the turn leader's title and a subtitle naming its team; a null leader is skipped.
     */
    private void setupTurnLeaderText(LeagueDetailsVO leagueDetailsVO) {
        TeamVO turnLeader = leagueDetailsVO.getHighlightsVO().getTurnLeader();
        if ((turnLeader) != null) {
            turnLeader.setLordeTiaTitle(getString(R.string.activity_classic_league_text_view_title_turn_leader));
            turnLeader.setLordeTiaSubTitle(getString(R.string
                    .activity_classic_league_text_view_turn_leader, turnLeader.getTeamName()));
        }
    }

    /**
     * Sets the last player's title and a subtitle naming its team; a null entry is skipped.
     */
    private void setupLastPlayerText(LeagueDetailsVO leagueDetailsVO) {
        TeamVO lastPlayer = leagueDetailsVO.getHighlightsVO().getLastPlayer();
        if ((lastPlayer) != null) {
            lastPlayer.setLordeTiaTitle(getString(R.string.activity_classic_league_text_view_title_last_player));
            lastPlayer.setLordeTiaSubTitle(getString(R.string
                    .activity_classic_league_text_view_last_player, lastPlayer.getTeamName()));
        }
    }

    /**
     * Sets the more-rich team's title and a subtitle naming its team; a null entry is skipped.
     */
    private void setupMoreRichText(LeagueDetailsVO leagueDetailsVO) {
        TeamVO moreRich = leagueDetailsVO.getHighlightsVO().getMoreRich();
        if ((moreRich) != null) {
            moreRich.setLordeTiaTitle(getString(R.string.activity_classic_league_text_view_title_more_rich));
            moreRich.setLordeTiaSubTitle(getString(R.string
                            .activity_classic_league_text_view_more_rich,
                    moreRich.getTeamName()));
        }
    }

    /**
     * The value passed here is the same code onClickDialog switches on when the dialog's button is
     * pressed.
     */
    private void showErrorDranoRa(int origin) {
        morpheusDialog.showErrorDialog(this, origin);
    }

    /**
     * True only when both teams and the user's TeamVO exist and their team ids are equal. Any null
     * gives false, which hides the owner features.
     */
    private boolean isOwner(TeamVO captainTeamVO, MyTeamVO captainTeamUser) {
        return captainTeamVO != null && captainTeamUser != null && captainTeamUser.getTeamVO() != null && captainTeamVO.getTeamId() == captainTeamUser.getTeamVO().getTeamId();
    }

    /**
     * Matching is case-insensitive, so "f" gives the private label. Null, empty or unknown codes
     * return null, which leaves the header without a privacy label.
     */
    private String recoverPrivacy(String privacy) {
        if (privacy != null && !privacy.isEmpty()) {
            // A: public, F: private, M: moderated
            switch (privacy.toUpperCase()) {
                case "A":
                    return getString(R.string.activity_classic_league_text_view_public);
                case "F":
                    return getString(R.string.activity_classic_league_text_view_private);
                case "M":
                    return getString(R.string.activity_classic_league_text_view_moderate);
            }
        }

        return null;
    }

    /**
     * The tracked action is the order key itself. Unknown keys and a missing LeagueVO send
     * nothing.
     */
    private void trackingRankingEvent() {
        LeagueVO leagueVO = leagueDetailsVO.getLeagueVO();
        if (leagueVO != null) {
            String typeLeague = getLeagueTypeLabel(leagueVO);
            switch (lastOrderSelected) {
                case "rodada":
                    trackingEvent("ligas", "rodada", typeLeague);
                    break;
                case "turno":
                    trackingEvent("ligas", "turno", typeLeague);
                    break;
                case "mes":
                    trackingEvent("ligas", "mes",
                            typeLeague);
                    break;
                case "campeonato":
                    trackingEvent("ligas", "campeonato",
                            typeLeague);
                    break;
                case "patrimonio":
                    trackingEvent("ligas", "patrimonio", typeLeague);
                    break;
            }
        }
    }

    /**
     * A club id wins over the league id. Otherwise league id 61 gives "patrimonio", 60 gives
     * "nacional", and any other id gives "classica". Example: clubId null with leagueId 61 returns
     * "patrimonio".
     */
    private String getLeagueTypeLabel(LeagueVO leagueVO) {
        if (leagueVO.getClubId() != null) {
            return "time do coracao";
        }

        switch (leagueVO.getLeagueId()) {
            default:
                return "classica";
            case 61:
                return "patrimonio";
            case 60:
                return "nacional";
        }
    }

    /**
     * Cancels the previous leave dialog only if it is still showing, so repeated taps never stack
     * two.
     */
    private void hideCurrentCancelableDialog() {
        if (morpheus != null && morpheus.isShowing()) {
            morpheus.cancel();
        }
    }

    /**
     * The action and cancel buttons carry the leave tags, and the content root, action and cancel
     * clicks all go to onClickDialog, which hides the dialog and acts on the tag.
     */
    private void showLeaveDranoRa(String leagueName) {
        hideCurrentCancelableDialog();
        morpheus = DialogLoader.baseCancelable(this,
                R.drawable.vector_modal_leave_league,
                R.string.dialog_feedback_leave_league_textview_title,
                getString(R.string.dialog_feedback_leave_league_textview_subtitle, leagueName))
                .addButton(R.id.custom_dialog_button_action, R.drawable.ripple_red,
                        R.string.dialog_feedback_leave_league_button)
                .addTag(R.id.custom_dialog_button_action, new Morpheus.Tag(LEAVE_LEAGUE_TAG))
                .addTag(R.id.custom_dialog_button_cancel, new Morpheus.Tag(LEAVE_LEAGUE_CANCEL_TAG))
                .addClickToView(R.id.custom_dialog_content_root, this)
                .addClickToView(R.id.custom_dialog_button_action, this)
                .addClickToView(R.id.custom_dialog_button_cancel, this)
                .show();
    }

}
