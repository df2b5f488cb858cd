/*
 * Shows one team's profile screen: a header with shield, shirt, photo and stats, a horizontal
 * strip of rounds, the selected round's score or live partial, and the team's athlete list for
 * that round. TeamDetailsPresenter loads the data and drives the screen through the
 * TeamDetailsView callbacks here, while the market status held by elravex decides which rounds
 * exist and whether live partial info applies. Loaded data, error flags and empty flags sit in
 * @InstanceState fields, and onRestoreInstanceState replays one of three paths from them: an
 * error, an empty or first-round state, or the full content. For the user's own team the header
 * offers an edit menu and a notification badge. For other teams a FollowFriendController sends
 * follow state, through an anonymous FollowView and a FollowFriendPresenter, back into the
 * FollowFriendView methods at the end.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.NavigatorImpl;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.common.DialogLoader;
import br.com.ralratro.cartolafc.common.TextUtils;
import br.com.ralratro.cartolafc.common.ViewsUtils;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.RoundVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.model.event.MarketStatusIdleEvent;
import br.com.ralratro.cartolafc.presentation.presenter.TeamDetailsPresenter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RoundAdapter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.TeamDetailsListAdapter;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomTextColorView;
import br.com.ralratro.cartolafc.presentation.ui.views.ProfileBottomSheet;

import com.brunovieira.morpheus.Morpheus;
import com.selvoro.cartolafc.advertisement.view.CustomViewAdvertising;
import com.selvoro.cartolafc.common.ImageLoader;
import com.selvoro.cartolafc.coreview.view.button.CustomButton;
import com.selvoro.cartolafc.dialog.friends.FreeFriendsLimitDialog;
import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.auth.AuthImpl;
import com.selvoro.cartolafc.friends.follow.ui.FollowFriendController;
import com.selvoro.cartolafc.friends.follow.ui.FollowFriendPresenter;
import com.selvoro.cartolafc.friends.follow.ui.FollowFriendView;
import com.selvoro.cartolafc.friends.follow.ui.FollowView;
import com.selvoro.cartolafc.friends.repository.FriendRepository;
import app.pro.service.ProStatusFetcher;
import com.selvoro.cartolafc.touchpointpro.analytics.TouchPointProAnalyticsController;
import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.core.AdPageType;
import com.urbanairship.UAirship;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

@SuppressLint("Registered")
@EActivity(R.layout.activity_team_details)
public class TeamDetailsActivity extends BaseActivity implements TeamDetailsView, FollowFriendView {

    @ViewById
    CustomErrorView customErrorView;

    /**
     * contentLoadingProgressBar covers page loads from the presenter, while the follow presenter
     * toggles followProgressBar through showLoading and hideLoading.
     */
    @ViewById
    ContentLoadingProgressBar contentLoadingProgressBar, followProgressBar;
    @ViewById
    Toolbar toolbar;
    @ViewById
    CustomButton followButton, unfollowButton;
    @ViewById
    SwipeRefreshLayout swipeRefreshLayout;
    @ViewById
    Group contentData;
    @ViewById
    RecyclerView recyclerViewAthletes;
    @ViewById
    ConstraintLayout viewContentHeader;
    @ViewById
    AppCompatImageView imageViewShield, imageViewShirt, imageViewPhoto, imageViewBadgePro;
    @ViewById
    View viewContentScoredAthletes, viewContentRound, viewContentPartial;
    /**
     * Id of the shown team; it decides shouldShowEditProfile and is passed to each
     * recoverMatchesByRound call.
     */
    @Extra
    int teamId;
    /**
     * Handed to the presenter in attachView.
     */
    @Extra
    String teamSlug;
    /**
     * Toolbar title used when the team is not the user's own.
     */
    @Extra
    String teamName;
    @ViewById
    AppCompatTextView textViewTeamName, textViewRegisterSince, textViewScoredAthletesValue, textViewEmptyState,
            textViewUsername, textViewHeritage, textViewPosition, textViewTotalPoints, friendLimitLabel;
    @ViewById
    CustomTextColorView textViewColorPartialValue, textViewScoredValue;
    @ViewById
    RecyclerView recyclerViewRounds;
    @ViewById
    View viewContentRoundScored;
    @ViewById
    AppCompatTextView textViewRoundsLabel;
    @ViewById
    AppCompatImageView appCompatImageViewSort;
    @ViewById
    CustomButton buttonEditProfile;
    Drawable photoDrawable, shieldDrawable, shirtDrawable;
    private ProfileBottomSheet profileBottomSheet;
    @Bean
    TeamDetailsListAdapter teamDetailsListAdapter;
    @Bean
    TeamDetailsPresenter teamDetailsPresenter;
    private RoundAdapter roundAdapter;
    int roundSelected;
    int positionSelected;
    /**
     * Last list given to the round adapter; restoreEmptyState rebuilds the strip only when this is
     * non-null.
     */
    ArrayList<RoundVO> roundList;
    /**
     * These choose the restore path in onRestoreInstanceState. insertAllItems clears both, and
     * showEmptyState and showFirstRound each set one.
     */
    @InstanceState
    boolean isFirstRound, isEmptyState;
    /**
     * Athletes last shown; onResume skips the initial load while this holds items, and fillFields
     * inserts it again.
     */
    @InstanceState
    ArrayList<AthleteVO> athleteVOList;
    /**
     * Round figures from setupContentRoundInfo, kept so fillFields can redraw the round panel.
     */
    @InstanceState
    Integer scoredAthletes;
    @InstanceState
    Double teamPartial, points;
    /**
     * Team data set by the presenter and read by the header, sharing, the captain id and athlete
     * details.
     */
    @InstanceState
    MyTeamVO myTeamVO;
    @ViewById
    CustomViewAdvertising customViewAdvertising;
    /**
     * Set in afterViews from whether teamId is the logged-in team. It gates the notification
     * badge, the toolbar title, and the choice between the edit button and the follow controller
     * in the header.
     */
    private boolean shouldShowEditProfile;
    /**
     * Tag of the round-change error dialog; onClickDialog compares the clicked view's tag with it
     * to decide on a retry.
     */
    private final String CHANGE_ROUND_TAG = "CHANGE_ROUND_TAG";
    /**
     * Request code for sponsor registration, matched again in onActivityResult.
     */
    private final int REQUEST_CODE_SPONSORS = 8234;
    private FollowFriendPresenter followFriendPresenter;
    private FollowFriendController followFriendController;
    private TouchPointProAnalyticsController touchPointProAnalyticsController;
    private Tracker tracker;

    /**
     * -1 means no pending error. requestError and onClickTooManyRequests set it, and
     * showEmptyState, showFirstRound and insertAllItems reset it.
     */
    @InstanceState
    int errorType = -1;
    @InstanceState
    int errorOrigin;
    /**
     * Injected holder read here for the market status, the user's own team and the pro flag.
     */
    @Inject
    Elravex elravex;

    /**
     * These stay null until onCreateOptionsMenu runs, and setHasNotificationAlert checks for that
     * before touching them.
     */
    MenuItem notificationAlertMenuItem, notificationMenuItem;

    {
        // Runs at construction, before onCreate, so the follow wiring exists before any view
        // callback. The presenter reports to this activity as its FollowFriendView.
        this.followFriendPresenter = new FollowFriendPresenter.Builder().setView(this).build();
        // The follow controller speaks FollowView; its follow state goes on to the presenter.
        FollowView followView = new FollowView() {
            @Override
            public void setRefreshing(boolean refreshing) {
                // The controller's refresh flag maps onto the follow progress bar via showLoading
                // and hideLoading.
                if (refreshing) followFriendPresenter.showLoading(); else followFriendPresenter.hideLoading();
            }

            // Empty and error reports from the controller leave this screen unchanged.
            @Override
            public void showEmpty() {
            }

            @Override
            public void showError() {
            }

            @Override
            public void setFollowState(boolean isFollowing, boolean highlightedPrimary, boolean enableToggle) {
                // enableToggle is inverted into the presenter's second argument, the third
                // argument is fixed to false, and highlightedPrimary is not passed on.
                followFriendPresenter.setFollowButtonState(isFollowing, !enableToggle, false);
            }
        };
        // One auth instance is the provider for both the friend repository and the pro status
        // fetcher.
        AuthImpl followAuth = Auth.Factory.INSTANCE.getInstance();
        FriendRepository.FriendRepositoryFactory friendRepositoryFactory = new FriendRepository.FriendRepositoryFactory();
        friendRepositoryFactory.setProvider(followAuth);
        ProStatusFetcher.ProStatusFetcherFactory proStatusFactory = new ProStatusFetcher.ProStatusFetcherFactory();
        proStatusFactory.setProvider(followAuth);
        this.followFriendController = new FollowFriendController(followView, friendRepositoryFactory.build(), proStatusFactory.createFetcher());
        // The same tracker backs the pro touchpoint analytics sent from showProTouchpoint.
        this.tracker = Tracker.Factory.INSTANCE.make();
        this.touchPointProAnalyticsController = new TouchPointProAnalyticsController(tracker);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both notification items are looked up and the badge is applied at once, so no badge is
        // lost when onResume ran before the menu existed.
        getMenuInflater().inflate(R.menu.menu_team_details, menu);
        notificationMenuItem = menu.findItem(R.id.notificationMenuItem);
        notificationAlertMenuItem = menu.findItem(R.id.notificationAlertMenuItem);
        setHasNotificationAlert();
        return true;
    }

    /**
     * Acts for the own team only, reading the unread count of the UAirship inbox. While either
     * menu item is still null it does nothing, and the items keep their inflated visibility.
     */
    private void setHasNotificationAlert() {
        if (shouldShowEditProfile) {
            int colorCount = UAirship.shared().getInbox().getUnreadCount();

            if (notificationAlertMenuItem != null && notificationMenuItem != null) {
                setNotificationIconForCount(colorCount);
            }
        }
    }

    /**
     * Exactly one of the two items ends up visible: a count of 3 shows the alert icon, and a count
     * of 0 shows the plain one.
     */
    private void setNotificationIconForCount(int colorCount) {
        if (colorCount > 0) {
            setNotificationIconWithAlert();
        } else {
            setNotificationWithoutAlert();
        }
    }


    private void setNotificationWithoutAlert() {
        notificationAlertMenuItem.setVisible(false);
        notificationMenuItem.setVisible(true);
    }

    private void setNotificationIconWithAlert() {
        notificationAlertMenuItem.setVisible(true);
        notificationMenuItem.setVisible(false);
    }

    @AfterViews
    void afterViews() {
        roundAdapter = new RoundAdapter();
        profileBottomSheet = new ProfileBottomSheet();
        shouldShowEditProfile = teamDetailsPresenter.isLoggedTeamDetails(teamId);
        teamDetailsPresenter.attachView(this, teamSlug);
        setupAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        teamDetailsPresenter.register();
        if (!restoreInstanceState && (this.athleteVOList == null || athleteVOList.isEmpty())) {
            teamDetailsPresenter.recoverMarketStatus();
        }
        setHasNotificationAlert();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // An open profile sheet is closed before the presenter stops receiving events.
        if (profileBottomSheet != null && profileBottomSheet.isAdded()) {
            profileBottomSheet.dismiss();
        }
        teamDetailsPresenter.unregister();
    }

    @Override
    protected void onDestroy() {
        // Detaching the adapter lets the list release its view holders before the base teardown.
        recyclerViewAthletes.setAdapter(null);
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (errorType != -1) {
            if (errorType != BaseErrorEvent.TOO_MANY_REQUEST) {
                // An error from origin TEAM_DETAILS_CHANGE_ROUND only opens a dialog over existing
                // content, so the content is refilled first.
                if (errorOrigin == BaseErrorEvent.TEAM_DETAILS_CHANGE_ROUND) {
                    fillFields();
                }
                requestError(new BaseErrorEvent(errorType, errorOrigin));
            } else {
                onClickTooManyRequests(errorType, errorOrigin);
            }
        } else if (isEmptyState || isFirstRound) {
            restoreEmptyState();
        } else {
            fillFields();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    int layoutResId() {
        return 0;
    }

    @Override
    public void setupToolbar() {
        // The own team shows a fixed title, while other teams show the teamName extra.
        toolbar.setTitle(shouldShowEditProfile ? getString(R.string.activity_team_details_title) : teamName);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onRefresh() {
        // While the swipe layout is disabled, the pull gesture triggers no reload.
        if (swipeRefreshLayout.isEnabled()) {
            teamDetailsPresenter.refreshScored();
        }
    }

    @OptionsItem(R.id.shareMenuItem)
    void clickShareTeam() {
        // Before the team is loaded, a share tap does nothing.
        if (myTeamVO == null) {
            return;
        }
        NavigatorImpl.shareTeam(this, myTeamVO.getTeamVO());
    }

    @OptionsItem(R.id.notificationMenuItem)
    void clickNotification() {
        // Both notification items open the same screen; which one is visible depends on the unread
        // count.
        NavigatorImpl.INSTANCE.navigateNotifications(this);
    }

    @OptionsItem(R.id.notificationAlertMenuItem)
    void clickNotificationAlert() {
        NavigatorImpl.INSTANCE.navigateNotifications(this);
    }

    @UiThread
    @Override
    public void showProgress() {
        contentLoadingProgressBar.setVisibility(View.VISIBLE);
    }

    @UiThread
    @Override
    public void hideProgress() {
        contentLoadingProgressBar.setVisibility(View.GONE);
    }

    @UiThread
    @Override
    public void showContentData() {
        contentData.setVisibility(View.VISIBLE);

    }

    @UiThread
    @Override
    public void hideContentData() {
        contentData.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
    }

    @UiThread
    @Override
    public void showErrorView() {
        customErrorView.setVisibility(View.VISIBLE);
    }

    @UiThread
    @Override
    public void hideErrorView() {
        customErrorView.setVisibility(View.GONE);
    }

    @UiThread
    @Override
    public void showEmptyState() {
        this.errorType = -1;
        this.isEmptyState = true;
        textViewEmptyState.setText(R.string.activity_team_details_text_view_empty_state);
        textViewEmptyState.setVisibility(View.VISIBLE);
    }

    @UiThread
    @Override
    public void hideEmptyState() {
        textViewEmptyState.setVisibility(View.GONE);
    }

    @UiThread
    @Override
    public void showFirstRound() {
        this.errorType = -1;
        isFirstRound = true;
        textViewEmptyState.setText(R.string.activity_team_details_text_view_first_round);
        textViewEmptyState.setVisibility(View.VISIBLE);
    }

    @Override
    public void setMyTeamVO(MyTeamVO myTeamVO) {
        this.myTeamVO = myTeamVO;
    }

    @UiThread
    @Override
    public void showRecyclerView() {
        recyclerViewAthletes.setVisibility(View.VISIBLE);
    }

    @UiThread
    @Override
    public void hideRecyclerView() {
        recyclerViewAthletes.setVisibility(View.GONE);
    }

    @UiThread
    @Override
    public void showContentMainRoundInfo() {
        viewContentRound.setVisibility(View.VISIBLE);
    }

    @UiThread
    @Override
    public void hideContentMainRoundInfo() {
        viewContentRound.setVisibility(View.GONE);
    }

    @UiThread
    @Override
    public void setupRecyclerView() {
        // Row taps come back to onItemClick with the tapped view and position.
        teamDetailsListAdapter.setListener(this);
        recyclerViewAthletes.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerViewAthletes.setAdapter(teamDetailsListAdapter);
        recyclerViewAthletes.setNestedScrollingEnabled(false);
    }

    @UiThread
    @Override
    public void setupRounds() {
        // The strip scrolls horizontally, and round taps also arrive at onItemClick.
        roundAdapter.setListener(this);
        recyclerViewRounds.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewRounds.setAdapter(roundAdapter);
    }


    @UiThread
    @Override
    public void setupHeader() {
        // A missing team falls back to a default TeamVO, so the calls below work on that object
        // and show placeholders.
        TeamVO teamVO = myTeamVO != null && myTeamVO.getTeamVO() != null ? myTeamVO.getTeamVO() : new TeamVO();
        imageViewShield.setImageResource(0);

        ImageLoader.downloadImage(teamVO.getShieldPicture(), shieldDrawable, imageViewShield);
        ImageLoader.downloadImage(teamVO.getTeamShirtImage(), shirtDrawable, imageViewShirt);
        ImageLoader.downloadImage(teamVO.getProfilePicture(), photoDrawable, ImageLoader.circleTransform(), imageViewPhoto);

        imageViewBadgePro.setVisibility(teamVO.isPro() ? View.VISIBLE : View.GONE);
        textViewTeamName.setText(TextUtils.validText(this, teamVO.getTeamName()));
        textViewUsername.setText(TextUtils.validText(this, teamVO.getPlayerName()));

        // A missing first season falls back to the empty-traces text before being formatted into
        // the HTML label.
        String registerSinceText = teamVO.getFirstSeason() != null ? teamVO.getFirstSeason().toString() : getString(R.string.empty_traces);
        ViewsUtils.htmlText(String.format(Locale.ENGLISH, getString(R.string.activity_team_details_register_since), registerSinceText), textViewRegisterSince);

        String textHeritage = myTeamVO == null ? getString(R.string.empty_traces) :
                String.format(Locale.ENGLISH, getString(R.string.cs_value), myTeamVO.getHeritage());
        textViewHeritage.setText(textHeritage);

        // Position and total points are set to placeholders here.
        ViewsUtils.htmlText(getString(R.string.activity_team_details_position_invalid), textViewPosition);
        textViewTotalPoints.setText(R.string.empty_traces);

        // The own team gets the edit button. Other teams get the follow controller, fed with the
        // team id.
        if (shouldShowEditProfile) {
            buttonEditProfile.setVisibility(shouldShowEditProfile ? View.VISIBLE : View.GONE);
            buttonEditProfile.setOnClickListener(this);
        } else {
            followFriendController.setFriendTeam(teamVO.getTeamId());
        }
    }

    @UiThread
    @Override
    public void setupSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @UiThread
    @Override
    public void hideSwipeRefreshLayout() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @UiThread
    @Override
    public void insertAllItems(List<AthleteVO> list) {
        athleteVOList = (ArrayList<AthleteVO>) list;
        this.errorType = -1;
        isEmptyState = false;
        isFirstRound = false;
        teamDetailsListAdapter.clear();
        teamDetailsListAdapter.addAll(list);
        teamDetailsListAdapter.setCaptainId(myTeamVO != null ? myTeamVO.getCaptainId() : null);
        teamDetailsListAdapter.setTargetRound(roundSelected);
    }

    @UiThread
    @Override
    public void insertRounds() {
        // Rebuilds the strip from the market status. Marking a round is left to a later
        // setRoundSelected call, as fillFields and restoreEmptyState make.
        roundList = (ArrayList<RoundVO>) getRoundList();
        roundAdapter.clear();
        roundAdapter.addAll(roundList);
        roundAdapter.notifyDataSetChanged();
    }

    @Override
    public int getTeamId() {
        return teamId;
    }

    @UiThread
    @Override
    public void setupContentRoundInfo(Integer scoredAthletes, Double teamPartial, Double points) {
        // The values are kept for fillFields. Example: with market status 2 and current round 7,
        // roundSelected 7 shows scored athletes and the partial, or traces when teamPartial is
        // null. roundSelected 6 shows the points panel, or traces when points is null.
        this.scoredAthletes = scoredAthletes;
        this.teamPartial = teamPartial;
        this.points = points;
        MarketStatusVO marketStatusVO = elravex.getMarketStatusVO();

        // Partial info is only shown for the current round while the market status is 2
        if (marketStatusVO == null || marketStatusVO.getMarketStatus() != 2 || roundSelected != marketStatusVO.getCurrentRound()) {
            viewContentScoredAthletes.setVisibility(View.GONE);
            viewContentPartial.setVisibility(View.GONE);
            viewContentRoundScored.setVisibility(View.VISIBLE);

            textViewScoredValue.setText(points != null ? String.format(Locale.ENGLISH, getString(R.string.decimal_value), points)
                    : getString(R.string.empty_traces));
        } else {
            viewContentScoredAthletes.setVisibility(View.VISIBLE);
            viewContentPartial.setVisibility(View.VISIBLE);
            viewContentRoundScored.setVisibility(View.GONE);

            textViewScoredAthletesValue.setText(TextUtils.scoredAthlete(this, scoredAthletes));
            if (teamPartial != null) {
                textViewColorPartialValue.setValue(teamPartial, getText(R.string.decimal_value).toString());
            } else {
                textViewColorPartialValue.setDefaultValue(R.string.empty_traces);
            }
        }
    }

    @Override
    protected void marketStatusIdle(MarketStatusIdleEvent marketStatusIdleEvent) {
        // Only events from origin TEAM_DETAILS are handled. Each one rebuilds the round strip.
        // Types 3 to 6 also reload the athletes for roundSelected, and other types leave them as
        // they are.
        if (marketStatusIdleEvent.getOrigin() == BaseErrorEvent.TEAM_DETAILS) {

            insertRounds();
            switch (marketStatusIdleEvent.getType()) {

                case 3:
                case 4:
                case 5:
                case 6: {

                    // roundSelected keeps its earlier value after the strip is rebuilt, so the
                    // reload targets the round chosen before.
                    teamDetailsPresenter.recoverMatchesByRound(teamId, roundSelected);
                    break;
                }
            }

        }
    }

    @UiThread
    @Override
    protected void requestError(BaseErrorEvent baseErrorEvent) {
        // Recorded before branching so onRestoreInstanceState can replay any error. Origins other
        // than TEAM_DETAILS and TEAM_DETAILS_CHANGE_ROUND are only recorded.
        errorType = baseErrorEvent.getErrorType();
        errorOrigin = baseErrorEvent.getOrigin();

        // Origin TEAM_DETAILS replaces the whole screen with the retryable error view.
        if (baseErrorEvent.getOrigin() == BaseErrorEvent.TEAM_DETAILS) {

            // The error view's retry button reaches onClick through click(this).
            customErrorView.click(this).type(baseErrorEvent.getErrorType()).build();
            hideSwipeRefreshLayout();
            hideRecyclerView();
            hideContentData();
            hideProgress();
            hideContentMainRoundInfo();
            showErrorView();

        } else if (baseErrorEvent.getOrigin() == BaseErrorEvent.TEAM_DETAILS_CHANGE_ROUND) {

            // The round-change loading dialog is closed first; the dialog's tag lets onClickDialog
            // retry the round.
            hideLoadingDialog();
            showErrorDialog(this, CHANGE_ROUND_TAG);

        }
    }

    @Override
    public void onBottomSheetItemClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_sheet_dashboard_settings_text_view_change_team:
                redirectToTeamCreation(11192, 1616);
                break;
            case R.id.bottom_sheet_dashboard_settings_text_view_change_sponsors:
                if (elravex.getMyTeamVO() != null && elravex.getMyTeamVO().getTeamVO() != null) {
                    TeamVO myTeam = elravex.getMyTeamVO().getTeamVO().clone();
                    myTeam.setSimplified(true);
                    redirectToSponsorRegistration(myTeam, 11192, REQUEST_CODE_SPONSORS);
                }
                break;
            case R.id.bottom_sheet_dashboard_settings_text_view_change_team_crest:
                NavigatorImpl.INSTANCE.navigateCrestEdition(this);
                break;
            case R.id.bottom_sheet_dashboard_settings_text_view_change_shirt:
                NavigatorImpl.INSTANCE.navigateShirtEdition(this);
                break;
        }
        profileBottomSheet.dismiss();
    }

    @Override
    public void onClickTooManyRequests(int errorType, int originType) {
        // The base handling runs for every origin. Only origin TEAM_DETAILS is recorded and
        // retried here.
        super.onClickTooManyRequests(errorType, originType);

        if (originType == BaseErrorEvent.TEAM_DETAILS) {
            this.errorType = errorType;
            this.errorOrigin = originType;
            teamDetailsPresenter.retryMarketStatus();
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.view_team_details_header_custom_button_edit:
                profileBottomSheet.show(this, getSupportFragmentManager(), "tag");
                break;

            case R.id.custom_view_error_button_retry:
                teamDetailsPresenter.retryMarketStatus();
                break;
        }

    }

    @Override
    public void onItemClick(View view, int position) {

        switch (view.getId()) {

            case R.id.view_holder_team_details_custom_athlete_partial:
                AthleteVO athlete = teamDetailsListAdapter.get(position);
                if (athlete.getPositionId() != 6) {
                    redirectToAthleteDetails(athlete);
                }
                break;
            case R.id.view_holder_round_toggle_button_number:
                boolean hasNewRound = position != positionSelected;
                setRoundSelected(position);
                if (hasNewRound) {
                    trackingEvent("perfil time", "navegar entre rodadas", String.valueOf(roundSelected));
                    teamDetailsPresenter.recoverMatchesByRound(teamId, roundSelected);
                }
                break;
        }
    }

    @Override
    public void onClickDialog(Morpheus morpheus, View view) {
        DialogLoader.hideDialog(morpheus, true);
        if (view.getTag() != null && view.getTag().equals(CHANGE_ROUND_TAG)) {
            teamDetailsPresenter.recoverMatchesByRound(teamId, roundSelected);
        }
    }

    @Override
    public void setRoundSelected(int roundPosition) {
        positionSelected = roundPosition;

        if (roundPosition >= 0 && roundPosition < roundAdapter.getList().size()) {

            for (int i = 0; i < roundAdapter.getList().size(); i++) {
                roundAdapter.getList().get(i).setChecked(i == roundPosition);
            }

            roundSelected = roundAdapter.getList().get(roundPosition).getRound();
            roundAdapter.notifyDataSetChanged();
            recyclerViewRounds.scrollToPosition(roundPosition);
        }
    }

    private void redirectToAthleteDetails(AthleteVO athlete) {
        // Without a market status the current round is Integer.MIN_VALUE, which matches no round
        // number from the strip, so partial info is ignored. Example: current round 7 with
        // roundSelected 6 sends true.
        MarketStatusVO marketStatusVO = elravex.getMarketStatusVO();
        int currentRound = marketStatusVO != null ? marketStatusVO.getCurrentRound() : Integer.MIN_VALUE;
        boolean ignorePartialInfo = roundSelected != currentRound;

        AthleteDetailsActivity_
                .intent(this)
                .extra("EXTRA_ATHLETE", athlete)
                .extra("EXTRA_ATHLETE_TYPE", 3030)
                .extra("EXTRA_IGNORE_PARTIAL", ignorePartialInfo)
                .extra("EXTRA_CAPTAIN", myTeamVO.getCaptainId())
                .start()
                .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    private List<RoundVO> getRoundList() {
        // Status 2 includes the current round, and any other status stops one round earlier:
        // current round 5 gives rounds 1 to 5 or 1 to 4. A missing market status, or a maxRound
        // below 1, gives an empty list.
        List<RoundVO> roundVOList = new ArrayList<>();

        MarketStatusVO marketStatusVO = elravex.getMarketStatusVO();
        if (marketStatusVO != null) {
            int maxRound = marketStatusVO.getCurrentRound();
            if (marketStatusVO.getMarketStatus() != 2) {
                maxRound--;
            }

            for (int i = 1; i <= maxRound; i++) {
                roundVOList.add(new RoundVO(i));
            }
        }

        return roundVOList;
    }

    private void fillFields() {

        setMyTeamVO(myTeamVO);
        insertRounds();
        setRoundSelected(positionSelected);
        setupContentRoundInfo(scoredAthletes, teamPartial, points);
        insertAllItems(athleteVOList);
        setupHeader();

        hideProgress();
        hideSwipeRefreshLayout();
        hideEmptyState();
        hideLoadingDialog();
        showContentData();
        showContentMainRoundInfo();
        showRecyclerView();
    }

    private void restoreEmptyState() {

        hideErrorView();
        hideProgress();
        hideLoadingDialog();
        hideContentMainRoundInfo();
        hideRecyclerView();
        hideSwipeRefreshLayout();
        showContentData();
        showEmptyState();
        setupHeader();

        if (!isFirstRound && roundList != null) {
            insertRounds();
            setRoundSelected(positionSelected);
        }
    }

    private void setupAd() {
        // Pro users skip the ad setup, so the ad view keeps its layout visibility.
        if (!elravex.isPro()) {
            customViewAdvertising.setVisibility(View.VISIBLE);
            customViewAdvertising.build();
            customViewAdvertising.loadAd(AdPageType.COMPARE_TEAMS);
            customViewAdvertising.enableBgColor();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == REQUEST_CODE_SPONSORS
                || requestCode == 1616
                || requestCode == 1414
                || requestCode == 1212)
                && (resultCode == 9014
                || resultCode == 1717
                || resultCode == 1515
                || resultCode == 1313)) {
            teamDetailsPresenter.recoverMarketStatus();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showLoading() {
        runOnUiThread(() -> followProgressBar.setVisibility(View.VISIBLE));
    }

    @Override
    public void hideFollowButton() {
        runOnUiThread(() -> followButton.setVisibility(View.GONE));
    }

    @Override
    public void showUnFollowButton() {
        runOnUiThread(() -> unfollowButton.setVisibility(View.VISIBLE));
        // Each call replaces the listener, and a tap hands the unfollow to the controller.
        this.unfollowButton.setOnClickListener(v -> this.followFriendController.onUnfollowPressed());
    }

    @Override
    public void hideUnfollowButton() {
        runOnUiThread(() -> unfollowButton.setVisibility(View.GONE));
    }

    /**
     * isEnableToFollow only sets the button's enabled state, and a tap hands the follow to the
     * controller.
     */
    @Override
    public void showFollowBotton(boolean isEnableToFollow) {
        runOnUiThread(() -> {
            followButton.setVisibility(View.VISIBLE);
            followButton.setEnabled(isEnableToFollow);
        });
        this.followButton.setOnClickListener(v -> this.followFriendController.onFollowPressed());
    }

    @Override
    public void showFriendsLimitLabel() {
        runOnUiThread(() -> friendLimitLabel.setVisibility(View.VISIBLE));
    }

    @Override
    public void hideFriendsLimitLabel() {
        runOnUiThread(() -> friendLimitLabel.setVisibility(View.GONE));
    }

    @Override
    public void hideLoading() {
        runOnUiThread(() -> followProgressBar.setVisibility(View.GONE));
    }

    @Override
    public void showProTouchpoint() {
        // Confirming the dialog records the add-friends attempt before navigating to the pro
        // screen, and the listener returns null as its result.
        runOnUiThread(() -> new FreeFriendsLimitDialog(this).setListener(() -> {
            touchPointProAnalyticsController.sendAddFriendsAttempt();
            NavigatorImpl.INSTANCE.becomePro(this,"1111");
            return null;
        }).show());
    }
}
