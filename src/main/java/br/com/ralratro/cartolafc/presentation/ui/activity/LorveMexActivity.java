/*
 * Shows one knockout league, chosen by slug, and switches the screen between a pre-raffle layout,
 * a knockout-phase pager and a champion podium. Loading runs through the presenter in two steps:
 * first the market status, and when its idle event arrives, the league itself. The presenter calls
 * back through the LorveMexView methods, which store the market status and league details in
 * fields that the layout methods, click handlers and retries then read. A failed page load
 * replaces the content with a retry view, while a failed user action (leave, accept, decline,
 * participate, request) shows a dialog whose button repeats it. After restored state, onResume
 * redraws from the stored fields instead of reloading, and results from the settings and invite
 * screens trigger a reload.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import br.com.ralratro.cartolafc.team.select.SelectTeamsActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;

import br.com.ralratro.cartolafc.NavigatorImpl;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.ViewsUtils;
import br.com.ralratro.cartolafc.model.entities.KnockoutKeyVO;
import br.com.ralratro.cartolafc.model.entities.KnockoutKeysVO;
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.SectionBeanVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.model.event.MarketStatusIdleEvent;
import br.com.ralratro.cartolafc.presentation.presenter.LorveMexPresenter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.ConstantViewPagerAdapter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.DynamicViewPagerAdapter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.LorveMexAdapter;
import br.com.ralratro.cartolafc.presentation.ui.fragment.HighlightsFragment_;
import br.com.ralratro.cartolafc.presentation.ui.fragment.LeaguePosRaffleEighthFinalsFragment_;
import br.com.ralratro.cartolafc.presentation.ui.fragment.LeaguePosRaffleFinalFragment_;
import br.com.ralratro.cartolafc.presentation.ui.fragment.LeaguePosRaffleQuarterFinalsFragment_;
import br.com.ralratro.cartolafc.presentation.ui.fragment.LeaguePosRaffleSemiFinalFragment_;
import br.com.ralratro.cartolafc.presentation.ui.fragment.PostRaffleLeagueFirstRoundFragment_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomEmptyView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewLeagueInfo;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewPager;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewPin;

import com.brunovieira.morpheus.Morpheus;
import com.selvoro.cartolafc.advertisement.view.CustomViewAdvertising;
import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.auth.exception.NotLoggedException;
import com.selvoro.cartolafc.common.DialogLoader;
import com.selvoro.cartolafc.coreview.view.CustomViewProfile;
import com.selvoro.cartolafc.dialog.league.limit.FreeLeaguesLimitDialog;
import com.selvoro.cartolafc.dialog.league.limit.ProLeaguesLimitDialog;
import com.selvoro.cartolafc.error.presenter.ErrorPresenter;
import com.selvoro.cartolafc.error.view.DefaultErrorView;
import com.selvoro.cartolafc.touchpointpro.analytics.TouchPointProAnalyticsController;
import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.core.AdPageType;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

@EActivity()
public class LorveMexActivity extends BaseActivity implements LorveMexView {

    private static final int REQUEST_CODE_SETTINGS = 4342;
    private static final int REQUEST_CODE_INVITE_TEAMS = 4344;
    public static final int RESULT_CODE_KNOCKOUT_LEAGUE = 5949;
    public static final int RESULT_CODE_KNOCKOUT_LEAGUE_LIMIT = 5950;

    /**
     * Dialog button tags. onClickDialog switches on the clicked view's tag to pick its action, so
     * each value must stay distinct within this set.
     */
    private static final int INVITE_FRIENDS_TAG = 1111;
    private static final int INVITE_FRIENDS_CANCEL_TAG = 1112;
    private static final int LEAGUE_LEAVE_TAG = 1113;
    private static final int LEAGUE_LEAVE_CANCEL_TAG = 1114;
    private static final int LEAGUE_ACCEPT_INVITE_TAG = 1115;
    private static final int LEAGUE_DECLINE_INVITE_TAG = 1116;
    private static final int LEAGUE_PARTICIPATE_TAG = 1117;
    private static final int LEAGUE_REQUEST_TAG = 1118;
    private static final int LEAGUE_ACCEPT_INVITE_LIMIT_TAG = 1119;

    public static final String LABEL_KNOCKOUT_LEAGUE = "mata-mata";

    @ViewById(R.id.activity_knockout_league_recycler_view_league)
    RecyclerView recyclerView;

    @ViewById(R.id.activity_knockout_league_swipe_refresh_layout_content_root)
    SwipeRefreshLayout swipeRefreshLayout;

    @ViewById(R.id.activity_knockout_league_custom_view_profile_champion)
    CustomViewProfile customViewProfileChampion;

    @ViewById(R.id.activity_knockout_league_custom_view_profile_vice)
    CustomViewProfile customViewProfileVice;

    @ViewById(R.id.activity_knockout_league_custom_view_profile_third)
    CustomViewProfile customViewProfileThird;

    @ViewById(R.id.activity_knockout_league_view_divider_left)
    View viewDividerLeft;

    @ViewById(R.id.activity_knockout_league_view_divider_right)
    View viewDividerRight;

    @ViewById(R.id.activity_knockout_league_image_view_previous)
    AppCompatImageView imageViewPrevious;

    @ViewById(R.id.activity_knockout_league_text_view_phases)
    AppCompatTextView textViewPhases;

    @ViewById(R.id.activity_knockout_league_image_view_next)
    AppCompatImageView imageViewNext;

    @ViewById(R.id.activity_knockout_league_custom_empty_view_empty_state)
    CustomEmptyView customEmptyView;

    @ViewById(R.id.activity_knockout_league_custom_error_view_retry_state)
    CustomErrorView customErrorView;

    @ViewById(R.id.activity_knockout_league_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.activity_knockout_league_custom_view_pin)
    CustomViewPin customViewPin;

    @ViewById(R.id.activity_knockout_league_progress_bar_loader)
    ContentLoadingProgressBar progressBar;

    @ViewById(R.id.activity_knockout_league_circle_indicator_pager)
    CircleIndicator circleIndicator;

    @ViewById(R.id.activity_knockout_league_text_view_participants)
    AppCompatTextView textViewParticipants;

    @ViewById(R.id.activity_knockout_league_custom_view_pager_about)
    CustomViewPager customViewPagerAbout;

    @ViewById(R.id.activity_knockout_league_custom_view_pager_confrontation)
    CustomViewPager customViewPagerConfrontation;

    @ViewById(R.id.activity_knockout_league_group_about)
    Group groupAbout;

    @ViewById(R.id.activity_knockout_league_group_confrontation)
    Group groupConfrontation;

    @ViewById(R.id.activity_knockout_league_group_recycler_view)
    Group groupRecyclerView;

    @ViewById(R.id.activity_knockout_league_group_champion)
    Group groupChampion;

    @ViewById(R.id.activity_knockout_league_custom_view_league_info)
    CustomViewLeagueInfo customViewLeagueInfo;

    @ViewById(R.id.activity_knockout_league_advertising)
    CustomViewAdvertising customViewAdvertising;

    /**
     * Injected beans: the presenter runs every load and calls back into this view, and the adapter
     * backs the two-column team list.
     */
    @Bean(LorveMexPresenter.class)
    LorveMexPresenter presenter;

    @Bean(LorveMexAdapter.class)
    LorveMexAdapter leagueListAdapter;

    /**
     * The league's slug is passed to the presenter loads and replaced when the settings screen
     * returns codes 1231, 3123 or 3452.
     */
    @Extra
    String slug;

    @Extra
    boolean newLeagueCreated;

    /**
     * This flag is read when accepting an invite fails: when set, a limit dialog replaces the
     * retry dialog, and isPro picks the pro or free variant. It also disables the action button in
     * manageLeagueInfo for statuses other than 1010.
     */
    @Extra
    boolean isLorveMexIsOnLimit;

    @Extra
    boolean isLordeTiaIsOnLimit;

    /**
     * Podium teams can be prefilled by the launching intent and are overwritten only by non-null
     * values in championInfoStorage; manageChampion draws them.
     */
    @Extra
    TeamVO championTeamVO;

    @Extra
    TeamVO viceChampionTeamVO;

    @Extra
    TeamVO thirdChampionTeamVO;

    /**
     * These start as extras and are replaced on each manageLeagueInfo call; sendPageView reads the
     * latest status.
     */
    @Extra
    int status;

    @Extra
    int inviteStatus;

    /**
     * The user's own team is compared with the league owner in isOwner and passed along with every
     * league load.
     */
    @Extra
    MyTeamVO myTeamVO;

    @Extra
    boolean isPro;

    /**
     * Holds the leave-league dialog being shown, so hideCurrentCancelableDialog can cancel it
     * before another is built.
     */
    private Morpheus morpheus;
    /**
     * Last loaded market status and league details, written only through marketStatusStorage and
     * leagueDetailsStorage. They stay null until the first load completes.
     */
    MarketStatusVO marketStatusVO;
    LeagueDetailsVO leagueDetailsVO;
    /**
     * Null until onCreateOptionsMenu runs; manageSettings does nothing while it is null.
     */
    private MenuItem menuItemSettings;
    private Tracker tracker = Tracker.Factory.INSTANCE.make();
    /**
     * The analytics controller records the invite-accept attempt from the free limit dialog.
     */
    private TouchPointProAnalyticsController controller = new TouchPointProAnalyticsController(tracker);

    @AfterViews
    void afterViews() {
        // The error presenter's view lives in the bound CoordinatorLayout, so it can only be built
        // after views exist, which @AfterViews ensures.
        presenter.attachView(this);
        ErrorPresenter errorPresenter = getErrorPresenter();
        presenter.setErrorPresenter(errorPresenter);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with unregister in onPause, so the presenter is registered only while the screen
        // is resumed.
        presenter.register();

        // When the base-class flag restoreInstanceState is set, fillFields redraws the stored
        // details without a request. fillFields reads leagueDetailsVO and its league unchecked, so
        // the flag must only be set after both were stored. Otherwise the chain restarts from
        // market status.
        if (!restoreInstanceState) {
            presenter.recoverMarketStatus();
        } else {
            fillFields();
        }
    }

    private ErrorPresenter getErrorPresenter() {
        // The error view is placed in the root layout and anchored to the advertising view.
        CoordinatorLayout container = findViewById(R.id.activity_knockout_league_content_root);

        DefaultErrorView errorView = new DefaultErrorView.Builder()
                .setContainer(container)
                .setAnchor(R.id.activity_knockout_league_advertising)
                .build();

        return new ErrorPresenter.Builder()
                .setErrorView(errorView)
                .build();
    }

    @Override
    protected void onPause() {
        super.onPause();

        presenter.unregister();
    }

    @Override
    protected void onDestroy() {
        // Clearing the adapter before super detaches leagueListAdapter from the RecyclerView, so
        // the bean no longer holds this list's observer once the activity is destroyed.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super finishes the activity, and the slide-out transition is
        // applied afterwards so it replaces the default exit animation.
        setResult(RESULT_CODE_KNOCKOUT_LEAGUE);
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        // Kept so manageSettings can show or hide the item once league data is known.
        menuItemSettings = menu.findItem(R.id.menu_settings_item);
        return true;
    }

    @OnActivityResult(REQUEST_CODE_SETTINGS)
    void onResultSettings(int resultCode, @OnActivityResult.Extra String slug) {
        // Codes 1231, 3123 and 3452 adopt the returned slug and reload from market status. Code
        // 7665 is passed on to this activity's caller and closes the screen. Code 9872 refreshes
        // the league only when a slug came back. Any other code is ignored. The parameter shadows
        // the slug field, hence this.slug.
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
                if (slug != null) {
                    presenter.refreshLeague(slug, marketStatusVO, myTeamVO);
                }
                break;
            default:
                // Nothing to do here.
        }
    }

    @OnActivityResult(REQUEST_CODE_INVITE_TEAMS)
    void onResultInvite(int resultCode) {
        // Only code 9872 triggers a reload, restarting from market status; other results leave the
        // screen as it is.
        switch (resultCode) {
            case 9872:
                presenter.recoverMarketStatus();
                break;
            default:
                // Nothing to do here
                break;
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
    public void setupAd() {
        // Ads appear only when elravex.isPro() is false; the view is made visible and built before
        // loading the knockout-league ad, then its background colour is enabled.
        if (!elravex.isPro()) {
            customViewAdvertising.setVisibility(View.VISIBLE);
            customViewAdvertising.build();
            customViewAdvertising.loadAd(AdPageType.KNOCKOUT_LEAGUE);
            customViewAdvertising.enableBgColor();
        }
    }

    @Override
    public void setupRecyclerView() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(leagueListAdapter);
    }

    @Override
    public void setupSwipeRefreshLayout() {
        // A pull calls onRefresh. The spinner is stopped by hideSwipeRefreshLayout, from
        // hideTemporaryStates when content is shown or from requestError on a failed page load.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void setupChampionInfo(TeamVO championVO, TeamVO viceChampionVO, TeamVO thirdChampionVO) {
        // Each slot is filled only when its team is present, so a null team leaves that profile
        // view unchanged; bindViews follows all setters of a slot.
        if (championVO != null) {
            customViewProfileChampion.setPro(championVO.isPro());
            customViewProfileChampion.setTitle(championVO.getTeamName());
            customViewProfileChampion.setDescription(championVO.getPlayerName());
            customViewProfileChampion.setShield(championVO.getShieldPicture());
            customViewProfileChampion.setPhoto(championVO.getProfilePicture());
            customViewProfileChampion.bindViews();
        }

        if (viceChampionVO != null) {
            customViewProfileVice.setPro(viceChampionVO.isPro());
            customViewProfileVice.setTitle(viceChampionVO.getTeamName());
            customViewProfileVice.setDescription(viceChampionVO.getPlayerName());
            customViewProfileVice.setShield(viceChampionVO.getShieldPicture());
            customViewProfileVice.setPhoto(viceChampionVO.getProfilePicture());
            customViewProfileVice.bindViews();
        }

        if (thirdChampionVO != null) {
            customViewProfileThird.setPro(thirdChampionVO.isPro());
            customViewProfileThird.setTitle(thirdChampionVO.getTeamName());
            customViewProfileThird.setDescription(thirdChampionVO.getPlayerName());
            customViewProfileThird.setShield(thirdChampionVO.getShieldPicture());
            customViewProfileThird.setPhoto(thirdChampionVO.getProfilePicture());
            customViewProfileThird.bindViews();
        }
    }

    @Override
    public void redirectToMyLeagues() {
        // Ends with the same result code as the back button, but without the slide-out animation.
        setResult(RESULT_CODE_KNOCKOUT_LEAGUE);
        finish();
    }

    @Override
    protected void requestError(BaseErrorEvent event) {
        // Origin KNOCKOUT_LEAGUE is the page load, so its failure replaces all content with the
        // retry view. The other origins are user actions, so the content stays and only a dialog is
        // shown.
        if (event.getOrigin() == BaseErrorEvent.KNOCKOUT_LEAGUE) {
            // The retry button of this view reports to onClick, which restarts from market status.
            // Every content part and indicator is hidden before the error view shows.
            customErrorView
                    .click(this)
                    .type(event.getErrorType())
                    .build();

            hideChampionGroup();
            hideContentPosRaffle();
            hideContentPreRaffle();
            hideLeagueInfo();
            hideSwipeRefreshLayout();
            hideProgress();
            showErrorView();
        } else if (event.getOrigin() == BaseErrorEvent.KNOCKOUT_LEAGUE_LEAVE) {
            hideProgress();
            hideLoadingDialog();

            // The retry rereads the slug from leagueDetailsVO when the dialog is clicked.
            morpheusDialog.showErrorDialog((morpheus, view) -> presenter.leaveLeague(
                    leagueDetailsVO.getLeagueVO().getSlug()));
        } else if (event.getOrigin() == BaseErrorEvent.KNOCKOUT_LEAGUE_ACCEPT_INVITE) {
            hideProgress();
            hideLoadingDialog();
            // With the limit flag set, a failed accept shows a limit dialog instead of a retry,
            // the pro or free variant chosen by isPro.
            if (isLorveMexIsOnLimit) {
                if (isPro) {
                    showProLorveMexLimitDialog();
                } else {
                    showFreeLorveMexLimitDialog();
                }

            } else {
                // The tag selects the onClickDialog branch that repeats the accept with the
                // pending invite id.
                morpheusDialog.showErrorDialog(this, LEAGUE_ACCEPT_INVITE_TAG);
            }

        } else if (event.getOrigin() == BaseErrorEvent.KNOCKOUT_LEAGUE_DECLINE_INVITE) {
            hideProgress();
            hideLoadingDialog();

            // Decline and request failures also offer retry dialogs; each tag leads back to the
            // matching presenter call in onClickDialog.
            morpheusDialog.showErrorDialog(this, LEAGUE_DECLINE_INVITE_TAG);
        } else if (event.getOrigin() == BaseErrorEvent.KNOCKOUT_LEAGUE_PARTICIPATE) {
            hideProgress();
            hideLoadingDialog();

            // A failed participate has two error types with their own dialogs,
            // UNPROCESSABLE_ENTITY and LOCKED; any other type offers a retry through
            // LEAGUE_PARTICIPATE_TAG.
            if (event.getErrorType() == BaseErrorEvent.UNPROCESSABLE_ENTITY) {
                DialogLoader.INSTANCE.showFullDranoRa(this);
            } else if (event.getErrorType() == BaseErrorEvent.LOCKED) {
                DialogLoader.INSTANCE.showLeagueRaffled(this);
            } else {
                morpheusDialog.showErrorDialog(this, LEAGUE_PARTICIPATE_TAG);
            }
        } else if (event.getOrigin() == BaseErrorEvent.KNOCKOUT_LEAGUE_REQUEST_INVITE) {
            hideProgress();
            hideLoadingDialog();

            morpheusDialog.showErrorDialog(this, LEAGUE_REQUEST_TAG);
        }
    }

    private void showProLorveMexLimitDialog() {
        // Closing the pro limit dialog leaves the screen with the limit result. The listener's
        // interface returns a value, hence the null.
        new ProLeaguesLimitDialog(this).setListener(() -> {
            finishThis();
            return null;
        }).show();
    }

    private void finishThis() {
        // super.onBackPressed skips this class's override, which would replace the limit result
        // with RESULT_CODE_KNOCKOUT_LEAGUE and play the slide animation.
        setResult(RESULT_CODE_KNOCKOUT_LEAGUE_LIMIT);
        super.onBackPressed();
    }

    private void showFreeLorveMexLimitDialog() {
        // The free variant keeps the screen open: it records the attempt and opens the become-pro
        // flow with "1429".
        new FreeLeaguesLimitDialog(this).setListener(() -> {
            controller.sendLorveMexInviteAcceptAttempt();
            NavigatorImpl.INSTANCE.becomePro(this, "1429");
            return null;
        }).show();
    }

    @Override
    protected void marketStatusIdle(MarketStatusIdleEvent event) {
        // Only market-status events with origin KNOCKOUT_LEAGUE are handled here. Other origins
        // pass without effect.
        if (event.getOrigin() == BaseErrorEvent.KNOCKOUT_LEAGUE) {

            // Types 3 and 6 store the status and load the league with it. Types 4 and 5 go to
            // market maintenance. Other types do nothing. The stored value matters later: market
            // status 6 disables invites and hides settings.
            switch (event.getType()) {
                case 3:
                case 6:
                    marketStatusStorage(event.getMarketStatusVO());
                    presenter.recoverLeague(slug, marketStatusVO, myTeamVO);
                    break;
                case 4:
                case 5:
                    redirectToMarketMaintenance();
                    break;
            }
        }
    }

    @Override
    public void manageLeagueInfo(int status, int inviteStatus) {
        // The arguments replace the status fields so that sendPageView and later redraws use the
        // latest values.
        this.status = status;
        this.inviteStatus = inviteStatus;

        customViewLeagueInfo.setVisibility(View.VISIBLE);
        customViewLeagueInfo.standardListener(this);
        customViewLeagueInfo.actionListener(this);

        // leagueDetailsVO must be stored before this call, since it is read unchecked. If the
        // league or owner is missing, the view is made visible but not filled.
        LeagueVO leagueVO = leagueDetailsVO.getLeagueVO();
        TeamVO ownerTeamVO = leagueDetailsVO.getOwnerTeamVO();

        // A null market status makes invites disabled, and both branches of the action-button rule
        // require invites enabled, so that button is disabled too.
        boolean isInvitesEnabled = (marketStatusVO != null && marketStatusVO.getMarketStatus() != 6);
        boolean isInviteStatusDefault = (this.inviteStatus == 1111);

        if (leagueVO != null && ownerTeamVO != null) {
            // The action button is enabled for status 1010 when invites are enabled and invite
            // status is 1111, whatever the limit flag. For other statuses, 4040 is never enabled,
            // and the rest also need the limit flag clear. Example: status 2020, market status 2
            // and invite status 1111 enable it only when isLorveMexIsOnLimit is false. The button
            // is hidden for status 5050, for a raffled league and for the owner.
            this.customViewLeagueInfo
                    .title(leagueVO.getName())
                    .date(leagueVO.getStartDate(), leagueVO.getEndDate())
                    .privacy(recoverPrivacy(leagueVO.getPrivacy()))
                    .description(leagueVO.getDescription())
                    .ownerPicturePath(ownerTeamVO.getProfilePicture())
                    .ownerName(ownerTeamVO.getPlayerName())
                    .trophyPath(leagueVO.getImageCup())
                    .inviteStatus(this.inviteStatus)
                    .status(this.status)
                    .isInvitesButtonEnabled(isInvitesEnabled)
                    .isWithoutCaptain(leagueVO.isWithoutCaptain())
                    .isActionButtonEnabled(
                            (this.status == 1010 && isInvitesEnabled
                                    && isInviteStatusDefault) || (this.status != 1010
                                    && this.status != 4040 && !isLorveMexIsOnLimit
                                    && isInvitesEnabled && isInviteStatusDefault)
                    )
                    .isActionButtonVisible(
                            this.status != 5050
                                    && !leagueVO.isRaffled()
                                    && !isOwner(ownerTeamVO, myTeamVO)
                    )
                    .build();
        }
    }

    @Override
    public void hideLeagueInfo() {
        customViewLeagueInfo.setVisibility(View.GONE);
    }

    @Override
    public void showContentPosRaffle() {
        groupConfrontation.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContentPosRaffle() {
        groupConfrontation.setVisibility(View.GONE);
    }

    @Override
    public void showContentPreRaffle() {
        // Pre-raffle content is two groups, the about pager and the team list; post-raffle content
        // is the confrontation group alone.
        groupAbout.setVisibility(View.VISIBLE);
        groupRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContentPreRaffle() {
        groupAbout.setVisibility(View.GONE);
        groupRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingDialog() {
        // Delegates to the base class's progress dialog; showLoadingDialog is its counterpart.
        super.hideProgressDialog();
    }

    @Override
    public void showChampionGroup() {
        groupChampion.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideChampionGroup() {
        groupChampion.setVisibility(View.GONE);
    }

    @Override
    public void championInfoStorage(TeamVO championTeamVO, TeamVO viceChampionTeamVO, TeamVO thirdChampionTeamVO) {
        // Null arguments keep the stored team, so a partial update never erases a slot set earlier
        // or passed in as an extra.
        if (championTeamVO != null) {
            this.championTeamVO = championTeamVO;
        }

        if (viceChampionTeamVO != null) {
            this.viceChampionTeamVO = viceChampionTeamVO;
        }

        if (thirdChampionTeamVO != null) {
            this.thirdChampionTeamVO = thirdChampionTeamVO;
        }
    }

    @Override
    public void showLoadingDialog() {
        super.showProgressDialog();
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
    public void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecyclerView() {
        recyclerView.setVisibility(View.GONE);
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
    public void hideSwipeRefreshLayout() {
        // This only stops the refresh spinner; the layout itself stays visible.
        swipeRefreshLayout.setRefreshing(false);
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
    public void leagueDetailsStorage(LeagueDetailsVO leagueDetailsVO) {
        // Replaces the details read by the layout methods, fillFields, the dialog handlers and the
        // retries.
        this.leagueDetailsVO = leagueDetailsVO;
    }

    @Override
    public void marketStatusStorage(MarketStatusVO marketStatusVO) {
        this.marketStatusVO = marketStatusVO;
    }

    @Override
    public void recoverLeague() {
        // Reloads with the current slug, the stored market status and the user's team.
        presenter.recoverLeague(slug, marketStatusVO, myTeamVO);
    }

    @Override
    public void manageSettings(TeamVO ownerTeamVO) {
        if (menuItemSettings != null) {
            // The item shows only when the market status is known and not 6, the user owns the
            // league, and the league is loaded and not raffled.
            boolean inviteStatusVisible = (marketStatusVO != null && marketStatusVO.getMarketStatus() != 6);

            boolean isOwner = isOwner(ownerTeamVO, myTeamVO);

            boolean isAvailable = (leagueDetailsVO != null && leagueDetailsVO.getLeagueVO() != null
                    && !leagueDetailsVO.getLeagueVO().isRaffled());

            menuItemSettings.setVisible(inviteStatusVisible && isOwner && isAvailable);
        }
    }

    @Override
    public void managePin(int current, int maxValue) {
        // The pin draws current against maximum; managePreRaffle passes members and total teams.
        customViewPin
                .current(current)
                .maxValue(maxValue)
                .build();
    }

    @Override
    public void insertAllItems(List<TeamVO> items) {
        // Clearing first makes this a full replacement, so repeated loads never duplicate teams.
        leagueListAdapter.clear();
        leagueListAdapter.addAll(items);
    }

    @Override
    public void insertAllKnockout() {
        // Listening to page changes keeps the phase title and arrows in step with swipes. The
        // custom type 6571 is set before the adapter. The keys and the no-captain flag come from
        // leagueDetailsVO, so the details must be loaded.
        customViewPagerConfrontation.addOnPageChangeListener(this);
        customViewPagerConfrontation.setType(6571);
        customViewPagerConfrontation.setAdapter(new DynamicViewPagerAdapter(getSupportFragmentManager(), buildFragment(leagueDetailsVO.getKnockoutKeysVO(),
                leagueDetailsVO.getLeagueVO().isWithoutCaptain())));
        // ViewPager keeps this many pages on each side alive. buildFragment makes at most five
        // phase pages, so none is recreated while paging.
        customViewPagerConfrontation.setOffscreenPageLimit(5);
    }

    @Override
    public void insertAllAbout() {
        // Three highlight pages with a 34-pixel gap, and a limit of three keeps all of them alive.
        // The adapter is set before the indicator is bound so the indicator can read the page
        // count.
        customViewPagerAbout.setAdapter(new ConstantViewPagerAdapter(getSupportFragmentManager(), builderSectionsAbout()));
        customViewPagerAbout.setPageMargin(34);
        customViewPagerAbout.setOffscreenPageLimit(3);
        circleIndicator.setViewPager(customViewPagerAbout);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Nothing to do yet.
    }

    @Override
    public void onClickTooManyRequests(int type, int origin) {
        super.onClickTooManyRequests(type, origin);

        // Each origin repeats the action that produced it. Every origin except KNOCKOUT_LEAGUE
        // dereferences leagueDetailsVO and its league unchecked, so those actions are only
        // reachable after the details have loaded.
        switch (origin) {
            case BaseErrorEvent.KNOCKOUT_LEAGUE:
                presenter.recoverMarketStatus();
                break;
            case BaseErrorEvent.KNOCKOUT_LEAGUE_LEAVE:
                if (leagueDetailsVO.getLeagueVO().getSlug() != null) {
                    presenter.leaveLeague(leagueDetailsVO.getLeagueVO().getSlug());
                }
                break;
            case BaseErrorEvent.KNOCKOUT_LEAGUE_ACCEPT_INVITE:
                presenter.acceptInvitation(leagueDetailsVO.getPendingInviteId());
                break;
            case BaseErrorEvent.KNOCKOUT_LEAGUE_DECLINE_INVITE:
                presenter.declineInvitation(leagueDetailsVO.getPendingInviteId());
                break;
            case BaseErrorEvent.KNOCKOUT_LEAGUE_PARTICIPATE:
                if (leagueDetailsVO.getLeagueVO().getSlug() != null) {
                    presenter.participate(leagueDetailsVO.getLeagueVO().getSlug());
                }
                break;
            case BaseErrorEvent.KNOCKOUT_LEAGUE_REQUEST_INVITE:
                if (leagueDetailsVO.getLeagueVO().getSlug() != null) {
                    presenter.requestInvite(leagueDetailsVO.getLeagueVO().getSlug());
                }
                break;
        }
    }

    @Click(R.id.activity_knockout_league_image_view_settings)
    void clickEditLeague() {
        if (leagueDetailsVO != null && leagueDetailsVO.getLeagueVO() != null) {
            // The current round falls back to 0 when the market status is unknown. The settings
            // result returns to onResultSettings through REQUEST_CODE_SETTINGS.
            SettingsLeagueActivity_.intent(this)
                    .extra("extra_league", leagueDetailsVO.getLeagueVO())
                    .extra("extra_current_round", (marketStatusVO != null? marketStatusVO.getCurrentRound() : 0))
                    .startForResult(REQUEST_CODE_SETTINGS)
                    .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }

    @Override
    public void onClickDialog(Morpheus morpheus, View view) {
        // Any open dialog is closed first, whatever was clicked.
        morpheusDialog.hideCancelableDialog();
        br.com.ralratro.cartolafc.common.DialogLoader.hideDialog(morpheus, true);

        // A click acts only with loaded details and a tagged view. The content root in
        // showLeaveDranoRa gets no tag there, so tapping it only closes the dialog.
        if (leagueDetailsVO != null && leagueDetailsVO.getLeagueVO() != null && view.getTag() != null) {
            switch ((Integer) view.getTag()) {
                case INVITE_FRIENDS_TAG:
                    // Invites go to the team selection screen with the slug, the knockout flag and
                    // type 1298. Its result comes back to onResultInvite.
                    if (leagueDetailsVO.getLeagueVO().getTeamIdOwner() != null) {
                        trackingEvent("alertas", "convidar a galera", "confirmar");

                        startActivityForResult(new Intent(this, SelectTeamsActivity.class)
                                .putExtra("EXTRA_SLUG", slug)
                                .putExtra("extra_is_league_knockout", leagueDetailsVO.getLeagueVO().isKnockout())
                                .putExtra("extra_type", 1298), REQUEST_CODE_INVITE_TEAMS);
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    }
                    break;
                case INVITE_FRIENDS_CANCEL_TAG:
                    trackingEvent("alertas", "convidar a galera", "cancelar");
                    break;
                case LEAGUE_LEAVE_TAG:
                    if (leagueDetailsVO.getLeagueVO().getSlug() != null) {
                        trackingEvent("ligas", "deixar liga mata-mata", "deixar liga");

                        presenter.leaveLeague(leagueDetailsVO.getLeagueVO().getSlug());
                    }
                    break;
                case LEAGUE_LEAVE_CANCEL_TAG:
                    trackingEvent("ligas", "deixar liga mata-mata", "cancelar");
                    break;
                case LEAGUE_ACCEPT_INVITE_TAG:
                    presenter.acceptInvitation(leagueDetailsVO.getPendingInviteId());
                    break;
                case LEAGUE_DECLINE_INVITE_TAG:
                    presenter.declineInvitation(leagueDetailsVO.getPendingInviteId());
                    break;
                case LEAGUE_PARTICIPATE_TAG:
                    if (leagueDetailsVO.getLeagueVO().getSlug() != null) {
                        presenter.participate(leagueDetailsVO.getLeagueVO().getSlug());
                    }
                    break;
                case LEAGUE_REQUEST_TAG:
                    if (leagueDetailsVO.getLeagueVO().getSlug() != null) {
                        presenter.requestInvite(leagueDetailsVO.getLeagueVO().getSlug());
                    }
                    break;
                case LEAGUE_ACCEPT_INVITE_LIMIT_TAG:
                    // Same exit as finishThis: super.onBackPressed keeps this class's override
                    // from replacing the limit result.
                    setResult(RESULT_CODE_KNOCKOUT_LEAGUE_LIMIT);
                    super.onBackPressed();
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // A pull restarts from market status rather than reloading only the league, so both are
        // fresh.
        presenter.refreshMarketStatus();
    }

    @Override
    public void onParticipating() {
        // Shows the leave confirmation. Its confirm button carries LEAGUE_LEAVE_TAG, which
        // onClickDialog turns into leaveLeague.
        if (leagueDetailsVO != null && leagueDetailsVO.getLeagueVO() != null) {
            showLeaveDranoRa(leagueDetailsVO.getLeagueVO().getName());
        }
    }

    @Override
    public void onParticipate() {
        // Uses the slug field, while the retry paths read the slug from the loaded league.
        presenter.participate(slug);
    }

    @Override
    public void onRequest() {
        presenter.requestInvite(slug);
    }

    @Click(R.id.activity_knockout_league_image_view_previous)
    public void clickPrevious() {
        // Example: on a four-page adapter with current item 2, the target is 1. onPageSelected
        // then moves the pager and updates the title and arrows.
        PagerAdapter adapter = customViewPagerConfrontation.getAdapter();
        if (adapter != null && adapter.getCount() > 0) {
            int position = customViewPagerConfrontation.getCurrentItem();
            position = position >= 0 && position <= adapter.getCount() - 1 ? position - 1 : position;
            onPageSelected(position);
        }
    }

    @Click(R.id.activity_knockout_league_image_view_next)
    public void clickNext() {
        // Example: with four phases and current item 2, the target is 3, the last page, so
        // onPageSelected hides the next arrow and right divider.
        PagerAdapter adapter = customViewPagerConfrontation.getAdapter();
        if (adapter != null && adapter.getCount() > 0) {
            int position = customViewPagerConfrontation.getCurrentItem();
            position = position >= 0 && position <= adapter.getCount() - 1 ? position + 1 : position;
            onPageSelected(position);
        }
    }

    @Override
    public void onClick(View view) {
        // Retry restarts the whole load from market status. Accept and both deny buttons send the
        // pending invite id of the loaded details.
        switch (view.getId()) {
            case R.id.custom_view_error_button_retry:
                presenter.recoverMarketStatus();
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

    @Override
    public void hideContentData() {
        // Nothing to do here.
    }

    @Override
    public void showContentData() {
        // Nothing to do here.
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Nothing to do here.
    }

    @Override
    public void onPageSelected(int position) {
        // This runs from the pager listener and directly from the arrows and layout methods.
        // setCurrentItem reports the selection back here, and the guard keeps that second call
        // from setting the item again.
        if (position != customViewPagerConfrontation.getCurrentItem()) {
            customViewPagerConfrontation.setCurrentItem(position);
        }

        PagerAdapter adapter = customViewPagerConfrontation.getAdapter();
        if (adapter != null) {
            // The first page hides the previous arrow and left divider, the last hides the next
            // arrow and right divider, and middle pages show all four.
            textViewPhases.setText(adapter.getPageTitle(position));

            if (position == 0) {
                ViewsUtils.setInvisibleViews(viewDividerLeft, imageViewPrevious);
                ViewsUtils.setVisibleViews(viewDividerRight, imageViewNext);
            } else if (position == adapter.getCount() - 1) {
                ViewsUtils.setInvisibleViews(viewDividerRight, imageViewNext);
                ViewsUtils.setVisibleViews(viewDividerLeft, imageViewPrevious);
            } else {
                ViewsUtils.setVisibleViews(viewDividerLeft, imageViewPrevious, viewDividerRight, imageViewNext);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Nothing to do here.
    }

    @Override
    int layoutResId() {
        return 0;
    }

    @Override
    public void onBecomePro() {
        // Nothing to do here.
    }

    @Override
    public void managePostRaffle(LeagueVO leagueVO) {
        // For a raffled league that is still running: hides pre-raffle content and podium, clears
        // temporary states, then builds the phase pager. The adapter must exist before
        // onPageSelected reads its titles and count; the pager opens at the item the details give.
        hideContentPreRaffle();
        hideChampionGroup();

        hideTemporaryStates();

        showContentPosRaffle();

        insertAllKnockout();
        onPageSelected(leagueDetailsVO.getCurrentItem());
    }

    @Override
    public void manageChampion(LeagueVO leagueVO) {
        // For a finished league: like the post-raffle layout, but with the podium shown and drawn
        // from the stored champion fields.
        hideContentPreRaffle();

        hideTemporaryStates();

        showContentPosRaffle();
        showChampionGroup();

        insertAllKnockout();
        setupChampionInfo(championTeamVO, viceChampionTeamVO, thirdChampionTeamVO);
        onPageSelected(leagueDetailsVO.getCurrentItem());
    }

    @Override
    public void managePreRaffle(LeagueVO leagueVO) {
        // For a league not yet raffled: shows the highlight pages, the team list and the member
        // pin, with knockout content and podium hidden.
        hideContentPosRaffle();
        hideChampionGroup();

        hideTemporaryStates();

        showContentPreRaffle();

        insertAllAbout();
        insertAllItems(leagueDetailsVO.getTeamVOList());
        managePin(leagueVO.getMembers(), leagueVO.getTotalTeams());
    }

    @Override
    public void sendPageView() {
        // Page views are sent only for status 1010. The user id is added only when logged in. The
        // slug goes in its own bundle and needs loaded details.
        if (status == 1010) {
            Bundle dataKruxFavorites = new Bundle();
            Bundle dataKruxTimeSpot = new Bundle();

            Auth auth = Auth.Factory.INSTANCE.make();
            try {
                dataKruxFavorites.putString("dmp_globo_id", auth.getGlbId());
            } catch (NotLoggedException e) {
                // Not logged in: the page view is sent without the id.
            }
            dataKruxTimeSpot.putString("liga", leagueDetailsVO.getLeagueVO().getSlug());
            tracking.sendKruxPageView("ligas", dataKruxTimeSpot, dataKruxFavorites);
        }
    }

    private List<SectionBeanVO> builderSectionsAbout() {
        // Three fixed highlight pages, in order: duration, dispute and winner.
        List<SectionBeanVO> sections = new ArrayList<>();

        sections.add(new SectionBeanVO(createFragment(R.drawable.vector_duration,
                getString(R.string.activity_knockout_league_text_view_duration),
                getString(R.string.activity_knockout_league_text_view_duration_result))));

        sections.add(new SectionBeanVO(createFragment(
                R.drawable.vector_dispute,
                getString(R.string.activity_knockout_league_text_view_dispute),
                getString(R.string.activity_knockout_league_text_view_dispute_result))));

        sections.add(new SectionBeanVO(createFragment(R.drawable.vector_winner,
                getString(R.string.activity_knockout_league_text_view_winner),
                getString(R.string.activity_knockout_league_text_view_winner_result))));

        return sections;
    }

    private Fragment createFragment(int drawableId, String value, String message) {
        // Every highlight fragment gets type 4643 with its image, title and description.
        return HighlightsFragment_.builder()
                .arg("extra_type", 4643)
                .arg("extra_image_resource", drawableId)
                .arg("extra_title", value)
                .arg("extra_description", message)
                .build();
    }

    private String recoverPrivacy(String privacy) {
        String name = null;

        // Privacy letters match regardless of case. A null, empty or unknown value yields null,
        // which is passed to the info view as is.
        if (privacy != null && !privacy.isEmpty()) {
            switch (privacy.toUpperCase()) {
                case "M":
                    name = getString(R.string.activity_classic_league_text_view_moderate);
                    break;
                case "F":
                    name = getString(R.string.activity_classic_league_text_view_private);
                    break;
                case "A":
                    name = getString(R.string.activity_classic_league_text_view_public);
                    break;
            }
        }

        return name;
    }

    /**
     * The number of phases picks the pages: 2 gives semifinal and final, 3 puts quarterfinals in
     * front, 4 adds eighth finals and 5 adds the first round. The i-th map value feeds the i-th
     * page, so the map's iteration order must run from earliest to latest phase. Example: three
     * entries give quarterfinals, semifinal and final. Any other size, or null keys, gives an
     * empty list.
     */
    private List<SectionBeanVO> buildFragment(KnockoutKeysVO knockoutKeysVO, boolean isWithoutCaptain) {
        List<SectionBeanVO> sections = new ArrayList<>();

        if (knockoutKeysVO != null) {
            Map<Integer, List<KnockoutKeyVO>> map = knockoutKeysVO.getKnStringListMap();
            Object[] values = map.values().toArray();

            switch (map.size()) {
                case 2:
                    builderSemiFinalFragment(sections, values[0], isWithoutCaptain);
                    builderFinalFragment(sections, values[1], isWithoutCaptain);
                    break;
                case 3:
                    builderQuarterFinalsFragment(sections, values[0], isWithoutCaptain);
                    builderSemiFinalFragment(sections, values[1], isWithoutCaptain);
                    builderFinalFragment(sections, values[2], isWithoutCaptain);
                    break;
                case 4:
                    builderEighthFinalsFragment(sections, values[0], isWithoutCaptain);
                    builderQuarterFinalsFragment(sections, values[1], isWithoutCaptain);
                    builderSemiFinalFragment(sections, values[2], isWithoutCaptain);
                    builderFinalFragment(sections, values[3], isWithoutCaptain);
                    break;
                case 5:
                    builderFirstRoundFragment(sections, values[0], isWithoutCaptain);
                    builderEighthFinalsFragment(sections, values[1], isWithoutCaptain);
                    builderQuarterFinalsFragment(sections, values[2], isWithoutCaptain);
                    builderSemiFinalFragment(sections, values[3], isWithoutCaptain);
                    builderFinalFragment(sections, values[4], isWithoutCaptain);
                    break;
            }
        }

        return sections;
    }

    private void hideTemporaryStates() {
        // Clears every loading, refresh, error and empty indicator before a content layout is
        // shown.
        hideLoadingDialog();
        hideSwipeRefreshLayout();
        hideProgress();
        hideErrorView();
        hideEmptyState();
    }

    private void builderFirstRoundFragment(List<SectionBeanVO> sections, Object object, boolean isWithoutCaptain) {
        // Each phase builder casts its map value to ArrayList, so the lists in the knockout keys
        // must be ArrayList instances or a ClassCastException is thrown. The list goes under a key
        // specific to each fragment, along with market status, pro flag and no-captain flag.
        sections.add(createSection(
                R.string.activity_knockout_league_text_view_first_round,
                PostRaffleLeagueFirstRoundFragment_
                        .builder()
                        .arg("P", (ArrayList) object)
                        .arg("extra_market_status", marketStatusVO)
                        .arg("extra_is_pro", isPro)
                        .arg("EXTRA_IS_WITHOUT_CAPTAIN_EXTRA", isWithoutCaptain)
                        .build()));
    }

    private void builderEighthFinalsFragment(List<SectionBeanVO> sections, Object object, boolean isWithoutCaptain) {
        sections.add(createSection(
                R.string.activity_knockout_league_text_view_eighth_finals,
                LeaguePosRaffleEighthFinalsFragment_
                        .builder()
                        .arg("O", (ArrayList) object)
                        .arg("extra_market_status", marketStatusVO)
                        .arg("extra_is_pro", isPro)
                        .arg("EXTRA_IS_WITHOUT_CAPTAIN_EXTRA", isWithoutCaptain)
                        .build()));
    }

    private void builderQuarterFinalsFragment(List<SectionBeanVO> sections, Object object, boolean isWithoutCaptain) {
        sections.add(createSection(
                R.string.activity_knockout_league_text_view_quarter_finals,
                LeaguePosRaffleQuarterFinalsFragment_
                .builder()
                .arg("Q", (ArrayList) object)
                .arg("extra_market_status", marketStatusVO)
                .arg("extra_is_pro", isPro)
                .arg("EXTRA_IS_WITHOUT_CAPTAIN_EXTRA", isWithoutCaptain)
                .build()));
    }

    private void builderSemiFinalFragment(List<SectionBeanVO> sections, Object object, boolean isWithoutCaptain) {
        sections.add(createSection(R.string.activity_knockout_league_text_view_semi_final,
                LeaguePosRaffleSemiFinalFragment_
                .builder()
                .arg("S", (ArrayList) object)
                .arg("extra_market_status", marketStatusVO)
                .arg("extra_is_pro", isPro)
                .arg("EXTRA_IS_WITHOUT_CAPTAIN_EXTRA", isWithoutCaptain)
                .build()));
    }

    private void builderFinalFragment(List<SectionBeanVO> sections, Object object, boolean isWithoutCaptain) {
        sections.add(createSection(R.string.activity_knockout_league_text_view_end,
                LeaguePosRaffleFinalFragment_
                        .builder()
                        .arg("F", (ArrayList) object)
                        .arg("extra_market_status", marketStatusVO)
                        .arg("extra_is_pro", isPro)
                        .arg("EXTRA_IS_WITHOUT_CAPTAIN_EXTRA", isWithoutCaptain)
                        .build()));
    }

    private SectionBeanVO createSection(int title, Fragment fragment) {
        // Turns the phase title resource into the string stored with the fragment in the section.
        return new SectionBeanVO(getString(title), fragment);
    }

    private void fillFields() {
        // Redraws from stored state, so leagueDetailsVO and its league must be set. An unraffled
        // league gets the pre-raffle layout. A raffled league gets the champion layout only when
        // the current round is past the end round: round 39 against end round 38 gives the
        // champion, round 38 gives the knockout pages. A null market status also gives the
        // knockout pages.
        LeagueVO leagueVO = leagueDetailsVO.getLeagueVO();

        manageSettings(leagueDetailsVO.getOwnerTeamVO());

        manageLeagueInfo(leagueVO.getStatus(), leagueVO.getInviteStatus());

        if (!leagueVO.isRaffled()) {
            managePreRaffle(leagueVO);
        } else {
            if (marketStatusVO != null && marketStatusVO.getCurrentRound() > leagueVO.getEndRound()) {
                manageChampion(leagueVO);
            } else {
                managePostRaffle(leagueVO);
            }
        }
    }

    private boolean isOwner(TeamVO ownerTeamVO, MyTeamVO myTeamVO) {
        // True only when both teams are present and their ids compare equal; any missing piece
        // gives false.
        return (ownerTeamVO != null && myTeamVO != null &&
                myTeamVO.getTeamVO() != null && ownerTeamVO.getTeamId() == myTeamVO
                .getTeamVO().getTeamId());
    }

    private void hideCurrentCancelableDialog() {
        // At most one leave dialog is kept: a dialog still showing is cancelled before the next
        // one is built.
        if (morpheus != null && morpheus.isShowing()) {
            morpheus.cancel();
        }
    }

    private void showLeaveDranoRa(String leagueName) {
        hideCurrentCancelableDialog();

        // The action button carries LEAGUE_LEAVE_TAG and cancel carries LEAGUE_LEAVE_CANCEL_TAG.
        // All three clickable parts report to onClickDialog, which reads the tag to decide what to
        // do.
        morpheus = br.com.ralratro.cartolafc.common.DialogLoader
                .baseCancelable(this,
                        R.drawable.vector_modal_leave_league,
                        R.string.dialog_feedback_leave_league_textview_title,
                        getString(R.string.dialog_feedback_leave_league_textview_subtitle, leagueName)
                )
                .addButton(R.id.custom_dialog_button_action,
                        R.drawable.ripple_red,
                        R.string.dialog_feedback_leave_league_button)
                .addTag(R.id.custom_dialog_button_action,
                        new Morpheus.Tag(LEAGUE_LEAVE_TAG))
                .addTag(R.id.custom_dialog_button_cancel,
                        new Morpheus.Tag(LEAGUE_LEAVE_CANCEL_TAG))
                .addClickToView(R.id.custom_dialog_content_root, this)
                .addClickToView(R.id.custom_dialog_button_action, this)
                .addClickToView(R.id.custom_dialog_button_cancel, this)
                .show();
    }
}
