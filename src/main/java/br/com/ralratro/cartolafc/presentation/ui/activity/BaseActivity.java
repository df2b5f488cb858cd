/*
 * Base activity for the app's screens. In onCreate it sets the layout from layoutResId, resolves
 * the bus, Elravex and Tracking helpers, and builds the MorpheusDialog. It is registered on the
 * bus only between onResume and onPause, so its @Subscribe handlers run only while the screen is
 * in front. Error events are routed by type into dialogs, navigation or the requestError hook.
 * Most redirect methods read the cached market status and team from Elravex and put them into
 * intents. When a fragment is passed, the fragment starts the next screen so the result goes back
 * to it. Logout runs on a background thread and then returns to the UI thread to close the loading
 * dialog and open login.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import br.com.ralratro.cartolafc.NavigatorImpl;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.RemoteConfigImpl;
import br.com.ralratro.cartolafc.auth.login.view.LoginActivity;
import br.com.ralratro.cartolafc.auth.logout.LogoutImpl;
import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.common.Bus_;
import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.common.DialogLoader;
import br.com.ralratro.cartolafc.common.Tracking;
import br.com.ralratro.cartolafc.common.Tracking_;
import br.com.ralratro.cartolafc.domain.RequestErrorServiceImpl;
import br.com.ralratro.cartolafc.model.entities.CompetitionInviteVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.entities.MatchVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.entities.TransmissionVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.model.event.MarketStatusIdleEvent;
import br.com.ralratro.cartolafc.presentation.presenter.BaseActivityPresenter;
import br.com.ralratro.cartolafc.presentation.ui.fragment.BaseFragment;
import br.com.ralratro.cartolafc.presentation.ui.views.ErrorDialog;
import br.com.ralratro.cartolafc.presentation.ui.views.MorpheusDialog;

import com.brunovieira.morpheus.Morpheus;
import com.comscore.Analytics;
import com.selvoro.cartolafc.auth.globoauth.GloboAuth;
import com.selvoro.cartolafc.coreview.view.button.CustomButton;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for the app's screens. Subclasses supply layoutResId(), and they inherit bus registration
 * tied to the resume/pause cycle, shared handling of error codes, the loading and error dialogs,
 * and navigation helpers that pass the cached Elravex state along.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * EXTRA_IS_PRO, EXTRA_MARKET_STATUS and EXTRA_MY_TEAM are the keys the league redirects below
     * write. The team id, slug and name keys are not written in this class and are public for
     * other classes to use.
     */
    public static final String EXTRA_IS_PRO = "extra_is_pro";
    public static final String EXTRA_MARKET_STATUS = "extra_market_status";
    public static final String EXTRA_MY_TEAM = "extra_my_team";
    public static final String EXTRA_TEAM_ID = "extra_team_id";
    public static final String EXTRA_TEAM_SLUG = "extra_team_slug";
    public static final String EXTRA_TEAM_NAME = "extra_team_name";

    static final String REDIRECT_TO_WEB = "http://globoesporte.selvoro.com/elravex-fc/";
    static final String STORE = "market://details?id=br.com.ralratro.cartolafc";

    /**
     * Set once in onCreate. It is true when the activity got a saved bundle, which means it is
     * being recreated rather than opened fresh.
     */
    boolean restoreInstanceState;

    /**
     * These three are null until onCreate runs. Every bus handler and every redirect that reads
     * elravex depends on them being set there.
     */
    Bus bus;
    Elravex elravex;
    Tracking tracking;

    /**
     * Injected by the older screens' X_ classes: the error screen that showErrorDialog(String) opens, the request
     * error service and the session's presenter.
     */
    ErrorDialog errorDialog;
    RequestErrorServiceImpl requestErrorService;
    BaseActivityPresenter baseActivityPresenter;

    /**
     * COUNT_DOWN is the tick interval and DURATION the total length of the too-many-requests
     * countdown, both in seconds. With 16 and 1, the dialog label starts at DURATION - 1, that is
     * 15.
     */
    private static final int COUNT_DOWN = 1;
    private static final int DURATION = 16;

    /**
     * Holds the dialog from showLoadingDialog so hideLoadingDialog can dismiss it. Each show
     * replaces this reference, so only the latest dialog is reachable through it.
     */
    private Morpheus loadingDialog;

    /**
     * Drives the unauthorized dialog and the deprecated progress dialog. It is created in onCreate
     * and also closed at the end of logout.
     */
    MorpheusDialog morpheusDialog;

    /**
     * The running too-many-requests timer. onDestroy cancels it so its ticks stop updating the
     * dialog's views after the screen is gone.
     */
    private CountDownTimer countDownTimer;

    static {
        // Runs once when the class loads and enables vector drawables from resources in compat
        // widgets for every subclass.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A value of 0 means the subclass sets its own content view, or has none, so
        // setContentView is skipped.
        if (layoutResId() != 0) {
            setContentView(layoutResId());
        }

        restoreInstanceState = savedInstanceState != null;
        // Resolved through their generated Bus_, Elravex_ and Tracking_ helpers with this activity
        // as context. Elravex is the source of the market status and team that later redirects
        // read.
        bus = Bus_.getInstance_(this);
        elravex = Elravex_.getInstance_(this);
        tracking = Tracking_.getInstance_(this);

        morpheusDialog = new MorpheusDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the two calls paired. Events posted
        // while the screen is paused are not delivered to it.
        bus.getService().register(this);
        // Tells the Analytics library the app is in the foreground; onPause sends the matching
        // exit.
        Analytics.notifyEnterForeground();
        setToolbarBackAccessibility();
    }

    /**
     * Gives the toolbar's home button the back string as its accessibility description. It does
     * nothing when the screen has no support action bar.
     */
    private void setToolbarBackAccessibility() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeActionContentDescription(getString(R.string.back));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        bus.getService().unregister(this);
        Analytics.notifyExitForeground();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like the back button. super still runs afterwards, and
        // its return value decides whether the event counts as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Layout resource that onCreate inflates; return 0 to skip setContentView.
     */
    abstract int layoutResId();

    /**
     * Runs on the main thread for each BaseErrorEvent while this screen is registered. Some
     * branches leave the screen: UPGRADE_REQUIRED finishes it, and the end-game empty state
     * finishes it too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBaseErrorEvent(BaseErrorEvent event) {
        switch (event.getErrorType()) {
            case BaseErrorEvent.UNAUTHORIZED:
                // The dialog's clicks go to manageDialogActions, whose main button starts logout.
                morpheusDialog.showUnauthorizedDialog(getString(R.string.unauthorized), this::manageDialogActions);
                break;
            case BaseErrorEvent.PRECONDITION_FAILED:
                // com o mercado em fim de jogo mostra o estado vazio; caso contrário, leva à criação de time.

                MarketStatusVO marketStatusVO = elravex.getMarketStatusVO();

                // A null cached status also takes the team creation branch.
                if (marketStatusVO != null && marketStatusVO.getMarketStatus() == 6) {
                    redirectToEndGameEmptyState(this);
                } else {
                    redirectoToTeamCreationWelcome();
                }
                break;
            case BaseErrorEvent.EXPECTATION_FAILED:
                redirectoToTeamReactivationWelcome();
                break;
            case BaseErrorEvent.UPGRADE_REQUIRED:
                redirectToUpdateRequired();
                finish();
                break;
            case BaseErrorEvent.TOO_MANY_REQUEST:
                // Closes MorpheusDialog's loading view first so it does not stay open behind the
                // countdown dialog.
                morpheusDialog.hideLoadingDialog();

                // The event's origin is stored as the action button's tag. It comes back in
                // manageDialogActions, where it decides which handler runs the retry.
                Morpheus morpheus = showDialogTooManyRequest(event.getOrigin());
                // The label and button are looked up in the shown dialog so the timer can update
                // the label each second and keep retry disabled until the wait ends.
                AppCompatTextView textViewIllustration = (AppCompatTextView) morpheus.findViewById(R.id.custom_dialog_illustration);
                CustomButton buttonAction = (CustomButton) morpheus.findViewById(R.id.custom_dialog_button_action);
                manageCountDownTimer(textViewIllustration, buttonAction);
                tracking.sendScreen("#!/estadio-cheio");

                break;
            default:
                // Every other type, including codes not listed here, goes to requestError for the
                // screen to handle.
                requestError(event);
                break;
        }
    }

    protected void requestError(BaseErrorEvent event) {
        // Implementação de metodo comum a todas telas, porém a reação sera feita em cada uma de acordo
        // com o seu tipo (baseado pelo error type).
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMarketStatusIdleEvent(MarketStatusIdleEvent event) {
        // The subscription stays here; subclasses react by overriding marketStatusIdle instead of
        // adding their own handler.
        marketStatusIdle(event);
    }

    protected void marketStatusIdle(MarketStatusIdleEvent event) {
        // Implementação opcional nas telas filhas.
    }

    /**
     * This deprecated pair drives the MorpheusDialog loading view, not the loadingDialog field. A
     * dialog opened with one pair is not closed by the other pair's hide.
     */
    @Deprecated
    public void hideProgressDialog() {
        morpheusDialog.hideLoadingDialog();
    }

    @Deprecated
    public void showProgressDialog() {
        morpheusDialog.showLoadingDialog();
    }

    /**
     * Does nothing before the first showLoadingDialog. After that it dismisses the most recent
     * dialog, and calling it again dismisses that same reference again.
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        // Each call builds and shows a new dialog and keeps only that one in loadingDialog.
        loadingDialog = DialogLoader.buildLoadingDialog(this).show();
        // Not cancelable, so back does not close it; it is closed through hideLoadingDialog.
        loadingDialog.setCancelable(false);
    }

    public void onNavigationItemSelected(int itemId) {
        // Implementação padrão vazia; sobrescrita pelas Activities que tratam a seleção de itens de navegação.
    }

    /**
     * One listener receives clicks on retry, cancel and the content root, so it has to check the
     * view id. The tag on the retry button lets callers tell their dialogs apart.
     */
    public void showErrorDialog(Morpheus.OnClickListener listener, String tag) {
        DialogLoader.baseCancelable(this, R.drawable.vector_warning, R.string.custom_view_error_text_view_title,
                R.string.custom_view_error_text_view_generic_error)
                .addButton(R.id.custom_dialog_button_action, R.drawable.ripple_green, R.string.try_again)
                .addClickToView(R.id.custom_dialog_button_action, listener)
                .addClickToView(R.id.custom_dialog_button_cancel, listener)
                .addClickToView(R.id.custom_dialog_content_root, listener)
                .addTag(R.id.custom_dialog_button_action, new Morpheus.Tag(tag))
                .show();
    }

    /**
     * The older screens' error screen over the content: its retry calls onErrorRetry, its close onErrorClosed.
     */
    public void showErrorDialog(String message) {
        // Precondition: errorDialog must have been injected for this screen. The anonymous
        // listener forwards retry and close to the overridable hooks below.
        errorDialog.listener(new ErrorDialog.OnErrorListener() {
            @Override
            public void onRetry() {
                onErrorRetry();
            }

            @Override
            public void onClosed() {
                onErrorClosed();
            }
        });
        errorDialog.show(this, message);
    }

    /**
     * Empty hooks of the error screen; the older screens override them.
     */
    public void onErrorRetry() {
    }

    public void onErrorClosed() {
    }

    public void redirectToSponsorRegistration(TeamVO team, int minimumItems, int requestCode) {
        NavigatorImpl.INSTANCE.navigateTeamSponsorEdition(this, team, minimumItems, requestCode);
    }

    public void redirectToEndGame(Activity activity) {
        // A remote config flag chooses between a web view of the end-game page and the native
        // EndGameActivity. In neither case is the calling activity finished.
        if (RemoteConfigImpl.INSTANCE.getIsEndgameWebview()) {
            NavigatorImpl.INSTANCE.navigateWebview(activity, "https://cartolafc.selvoro.com/end-game");
        } else {
            EndGameActivity_.intent(activity).start()
                    .withAnimation(R.anim.slide_in_top, R.anim.anim_screen_slide_out_bottom);
        }
    }

    public void redirectToEndGameEmptyState(Activity activity) {
        // Opens EndGameActivity with EMPTY_STATE_END_GAME set, then finishes the activity that was
        // passed in, which need not be this one.
        EndGameActivity_.intent(activity)
                .extra("EMPTY_STATE_END_GAME", true).start()

                .withAnimation(R.anim.slide_in_top, R.anim.anim_screen_slide_out_bottom);

        activity.finish();
    }

    /**
     * The unauthorized dialog of a 401, with the message the older pages got.
     */
    public void showUnauthorizedException(String message) {
        morpheusDialog.showUnauthorizedDialog(message, this::manageDialogActions);
    }

    public void redirectToMarketMaintenance() {
        MarketMaintenanceActivity_.intent(this).start()
                .withAnimation(R.anim.slide_in_top, R.anim.anim_screen_slide_out_bottom);
        // Finishing right after the start removes this screen from the back stack, so back does
        // not return to it.
        finish();
    }

    public void redirectToUpdateRequired() {
        UpdateRequiredActivity_.intent(this).start()
                .withAnimation(R.anim.slide_in_top, R.anim.anim_screen_slide_out_bottom);
        finish();
    }

    public void redirectToLogin(Activity activity) {
        // Starts login from this activity but finishes the activity passed in. logout passes this,
        // so the current screen closes.
        startActivity(new Intent(this, LoginActivity.class));
        overridePendingTransition(R.anim.slide_in_top, R.anim.anim_screen_slide_out_bottom);
        activity.finish();
    }

    public void redirectToHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP closes any screens above an existing HomeActivity in the task and brings it
        // back. This screen also finishes itself.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_top, R.anim.anim_screen_slide_out_bottom);
        finish();
    }

    public void redirectoToTeamCreationWelcome() {
        MyTeamVO myTeamVO = elravex.getMyTeamVO();
        // Passes a clone of the cached team rather than the cached object, or a new empty TeamVO
        // when nothing is cached. The two welcome redirects and redirectToTeamCreation build the
        // team the same way.
        TeamVO team = (myTeamVO != null && myTeamVO.getTeamVO() != null) ? myTeamVO.getTeamVO().clone() : new TeamVO();
        NavigatorImpl.INSTANCE.navigateTeamCreationWelcome(this, team);
    }

    public void redirectoToTeamReactivationWelcome() {
        MyTeamVO myTeamVO = elravex.getMyTeamVO();
        TeamVO team = (myTeamVO != null && myTeamVO.getTeamVO() != null) ? myTeamVO.getTeamVO().clone() : new TeamVO();
        NavigatorImpl.INSTANCE.navigateTeamReactivationWelcome(this, team);
    }

    public void redirectToTeamCreation(final int teamStatus, final int requestCode) {
        MyTeamVO myTeamVO = elravex.getMyTeamVO();
        TeamVO team = (myTeamVO != null && myTeamVO.getTeamVO() != null) ? myTeamVO.getTeamVO().clone() : new TeamVO();

        // Started for result with no transition animation, carrying the status code and the team
        // copy.
        TeamUserRegistrationActivity_
                .intent(this)
                .extra("TEAM_STATUS_EXTRA", teamStatus)
                .extra("TEAM_EXTRA", team)
                .startForResult(requestCode)

                .withAnimation(0, 0);

        // The current screen finishes only for these two status codes. For any other code it stays
        // underneath and receives the result.
        if (teamStatus == 11190 || teamStatus == 11191) {
            finish();
        }
    }

    public void redirectToNotifications() {
        startActivity(new Intent(this, NotificationActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    public void redirectToClubsComparison(final MatchInfoVO matchInfo, final Integer roundSelected) {
        // Opens the comparison screen when the match is valid. Otherwise it opens the transmission
        // URL in a web view, but only if both its URL and message are non-empty; if neither holds,
        // nothing opens. matchInfo and its match must be non-null.
        MatchVO match = matchInfo.getMatch();
        TransmissionVO transmissionVO = match.getTransmissionVO();
        boolean isValidTransmission = isValidTransmission(transmissionVO);
        if (match.isValid()) {
            navigateClubComparison(matchInfo, roundSelected);
        } else if (isValidTransmission && transmissionVO.getUrl() != null) {
            NavigatorImpl.INSTANCE.navigateWebview(this, transmissionVO.getUrl());
        }
    }

    private boolean isValidTransmission(TransmissionVO transmissionVO) {
        // Checks for null first, then requires both url and message to be non-null and non-empty.
        return transmissionVO != null &&
                transmissionVO.getUrl() != null
                && transmissionVO.getMessage() != null
                && !transmissionVO.getUrl().isEmpty()
                && !transmissionVO.getMessage().isEmpty();
    }

    private void navigateClubComparison(MatchInfoVO matchInfo, Integer roundSelected) {
        Intent intent = new Intent(this, ClubsComparisonActivity.class);
        // roundSelected is an Integer, so putExtra resolves to the Serializable overload. A null
        // round is stored as null here instead of throwing.
        intent.putExtra("EXTRA_MATCH_INFO", matchInfo);
        intent.putExtra("EXTRA_ROUND", roundSelected);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    public void redirectToTeamDetails(final TeamVO team) {
        // team must be non-null. Only its id, slug and name are passed on.
        NavigatorImpl.INSTANCE.redirectToTeamDetails(
                this, team.getTeamId(), team.getTeamSlug(), team.getTeamName());
    }

    public void redirectToBecomePro(final String competitionSlug) {
        NavigatorImpl.INSTANCE.becomePro(this, competitionSlug);
    }

    public void redirectToNewLeagueStepOne() {
        // Each no-fragment overload passes null, so the activity itself starts the screen and gets
        // the result.
        redirectToNewLeagueStepOne(null);
    }

    public void redirectToNewLeagueStepOne(Fragment fromFragment) {
        // Nothing starts when no market status is cached, because the round extra is read from it.
        MarketStatusVO marketStatusVO = elravex.getMarketStatusVO();
        if (marketStatusVO != null) {
            Intent intent = new Intent(this, NewLeagueKnockoutStepOneActivity_.class)
                    .putExtra("extra_current_round", marketStatusVO.getCurrentRound());

            if (fromFragment != null) {
                // Starting through the fragment sends the result for request code 4562 to that
                // fragment's onActivityResult instead of this activity's.
                fromFragment.startActivityForResult(intent, 4562);
            } else {
                startActivityForResult(intent, 4562);
            }
        }
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    public void redirectToNewLordeTia() {
        redirectToNewLordeTia(null);
    }

    public void redirectToNewLordeTia(Fragment fromFragment) {
        Intent intent = new Intent(this, NewLordeTiaActivity_.class);

        if (fromFragment != null) {
            fromFragment.startActivityForResult(intent, 4562);
        } else {
            startActivityForResult(intent, 4562);
        }

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    public void redirectToNewHeadToHead(int headToHeadLeagueType) {
        redirectToNewHeadToHead(null, headToHeadLeagueType);
    }

    public void redirectToNewHeadToHead(Fragment fromFragment, int headToHeadLeagueType) {
        // Calls the fragment overload when a fragment is given, so the result is routed to that
        // fragment.
        NavigatorImpl navigatorImpl = NavigatorImpl.INSTANCE;
        if (fromFragment == null) {
            navigatorImpl.navigateCreateChallenge(this, headToHeadLeagueType);
        } else {
            navigatorImpl.navigateCreateChallenge(fromFragment, headToHeadLeagueType);
        }
    }

    public void redirectToHeadToHeadDetails(int headToHeadLeagueType, int challengeId) {
        redirectToHeadToHeadDetails(null, headToHeadLeagueType, challengeId);
    }

    public void redirectToHeadToHeadDetails(Fragment fromFragment, int headToHeadLeagueType, int challengeId) {
        NavigatorImpl navigatorImpl = NavigatorImpl.INSTANCE;
        if (fromFragment == null) {
            navigatorImpl.navigateChallenge(this, headToHeadLeagueType, challengeId);
        } else {
            navigatorImpl.navigateChallenge(fromFragment, headToHeadLeagueType, challengeId);
        }
    }

    public void redirectToHeadToHeadDetailsWithInvite(Fragment fromFragment, int headToHeadLeagueType, int challengeId) {
        NavigatorImpl navigatorImpl = NavigatorImpl.INSTANCE;
        if (fromFragment == null) {
            navigatorImpl.navigateChallengeWithInvite(this, headToHeadLeagueType, challengeId);
        } else {
            navigatorImpl.navigateChallengeWithInvite(fromFragment, headToHeadLeagueType, challengeId);
        }
    }

    public void redirectToHeadToHeadInviteOpponentPair(int headToHeadLeagueType, int challengeId, int leagueId) {
        redirectToHeadToHeadInviteOpponentPair(null, headToHeadLeagueType, challengeId, leagueId);
    }

    public void redirectToHeadToHeadInviteOpponentPair(Fragment fromFragment, int headToHeadLeagueType, int challengeId, int leagueId) {
        NavigatorImpl navigatorImpl = NavigatorImpl.INSTANCE;
        if (fromFragment == null) {
            navigatorImpl.navigateChallengeOpponentPairInvitation(this, headToHeadLeagueType, challengeId, leagueId);
        } else {
            navigatorImpl.navigateChallengeOpponentPairInvitation(fromFragment, headToHeadLeagueType, challengeId, leagueId);
        }
    }

    public void redirectToHeadToHeadChampions(int headToHeadLeagueType, int challengeId) {
        redirectToHeadToHeadChampions(null, headToHeadLeagueType, challengeId);
    }

    public void redirectToHeadToHeadChampions(Fragment fromFragment, int headToHeadLeagueType, int challengeId) {
        NavigatorImpl navigatorImpl = NavigatorImpl.INSTANCE;
        if (fromFragment == null) {
            navigatorImpl.navigateChallengeChampions(this, headToHeadLeagueType);
        } else {
            navigatorImpl.navigateChallengeChampions(fromFragment, headToHeadLeagueType);
        }
    }

    public void redirectToFinishedHeadToHeads() {
        NavigatorImpl.INSTANCE.navigateFinishedChallenges(this);
    }

    public void redirectToLorveMex(String leagueSlug) {
        redirectToLorveMex(null, leagueSlug);
    }

    public void redirectToLorveMex(Fragment fromFragment, String leagueSlug) {
        // A null slug returns before any intent is built, so nothing opens and no transition runs.
        if (leagueSlug == null) return;

        // Besides the slug, the intent carries the cached market status, team and pro flag, plus
        // both league limit checks from Elravex. redirectToLordeTia builds the same extras for
        // LordeTiaActivity.
        Intent intent = new Intent(this, LorveMexActivity_.class)

                .putExtra("extra_slug", leagueSlug)
                .putExtra(EXTRA_MARKET_STATUS, elravex.getMarketStatusVO())
                .putExtra(EXTRA_MY_TEAM, elravex.getMyTeamVO())
                .putExtra(EXTRA_IS_PRO, elravex.isPro())
                .putExtra("extra_knockout_league_is_on_limit", elravex.checkIfLorveMexIsOnLimit())
                .putExtra("extra_classic_league_is_on_limit", elravex.checkIfLordeTiaIsOnLimit());

        if (fromFragment != null) {
            // The new-league and league screens all use request code 4562, so onActivityResult
            // cannot tell them apart by the code alone.
            fromFragment.startActivityForResult(intent, 4562);
        } else {
            startActivityForResult(intent, 4562);
        }
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    public void redirectToLordeTia(String leagueSlug) {
        redirectToLordeTia(null, leagueSlug);
    }

    public void redirectToLordeTia(Fragment fromFragment, String leagueSlug) {
        if (leagueSlug == null) return;

        Intent intent = new Intent(this, LordeTiaActivity_.class)

                .putExtra("extra_slug", leagueSlug)
                .putExtra(EXTRA_MARKET_STATUS, elravex.getMarketStatusVO())
                .putExtra(EXTRA_MY_TEAM, elravex.getMyTeamVO())
                .putExtra(EXTRA_IS_PRO, elravex.isPro())
                .putExtra("extra_knockout_league_is_on_limit", elravex.checkIfLorveMexIsOnLimit())
                .putExtra("extra_classic_league_is_on_limit", elravex.checkIfLordeTiaIsOnLimit());

        if (fromFragment != null) {
            fromFragment.startActivityForResult(intent, 4562);
        } else {
            startActivityForResult(intent, 4562);
        }
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    public void redirectToSponsorLeague(String leagueSlug) {
        redirectToSponsorLeague(null, leagueSlug);
    }

    public void redirectToSponsorLeague(Fragment fromFragment, String leagueSlug) {
        if (leagueSlug == null) return;

        // Carries fewer extras than the other league screens: no team and no limit flags. Its
        // result uses request code 5321.
        Intent intent = new Intent(this, SponsorLeagueActivity_.class)
                .putExtra("extra_slug", leagueSlug)
                .putExtra(EXTRA_MARKET_STATUS, elravex.getMarketStatusVO())
                .putExtra(EXTRA_IS_PRO, elravex.isPro());

        if (fromFragment != null) {
            fromFragment.startActivityForResult(intent, 5321);
        } else {
            startActivityForResult(intent, 5321);
        }
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    public void redirectToLeaguesInviteList(List<CompetitionInviteVO> invites) {
        redirectToLeaguesInviteList(null, invites);
    }

    public void redirectToLeaguesInviteList(Fragment fromFragment, List<CompetitionInviteVO> invites) {
        // The cast picks putExtra's Serializable overload. The list must be an ArrayList or null;
        // any other List type throws ClassCastException here.
        Intent intent = new Intent(this, CompetitionInviteActivity.class)
                .putExtra("extra_market_status", elravex.getMarketStatusVO())
                .putExtra("extra_invites", (ArrayList<CompetitionInviteVO>) invites);
        if (fromFragment != null) {
            fromFragment.startActivityForResult(intent, 5321);
        } else {
            startActivityForResult(intent, 5321);
        }
        overridePendingTransition(R.anim.slide_in_top, R.anim.anim_screen_slide_out_bottom);
    }

    public void redirectToLorveMexFinished(final List<LeagueVO> knockoutLeagues) {
        // The same ArrayList cast applies: a null list passes, and other List types throw.
        startActivity(new Intent(this, LorveMexFinishedActivity.class)
                .putExtra("EXTRA_KNOCKOUT_LEAGUE_FINISHED", (ArrayList<LeagueVO>) knockoutLeagues));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    public void trackingEvent(String category, String action) {
        tracking.sendEvent(category, action);
    }

    public void trackingEvent(String category, String action, String label) {
        tracking.sendEvent(category, action, label);
    }

    public void showMessage(CharSequence message) {
        Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(int stringResId) {
        Toast.makeText(getBaseContext(), stringResId, Toast.LENGTH_SHORT).show();
    }

    /**
     * The activity is handed to GloboAuth before logout runs. Logout runs off the UI thread; back on
     * it, the dialog is closed before leaving, and redirectToLogin finishes this screen.
     */
    protected void logout() {
        GloboAuth.Companion.getInstance().setActivity(this);
        LogoutImpl.INSTANCE.attachActivity(this);
        // Logout blocks its thread, so it runs as a BackgroundExecutor task with an empty id and
        // serial and no delay.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    // runBlocking on the IO dispatcher holds this background thread until the
                    // logout coroutine completes, so the UI step below starts only after it.
                    BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> LogoutImpl.INSTANCE.execute(continuation));
                } catch (InterruptedException e) {
                    // Restores the interrupt flag, after which the flow continues to the UI step.
                    Thread.currentThread().interrupt();
                } catch (Throwable e) {
                    // Any other failure goes to the default uncaught handler. The return skips
                    // closing the dialog and the redirect.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    return;
                }
                UiThreadExecutor.runTask("", () -> {
                    morpheusDialog.closeDialog();
                    redirectToLogin(BaseActivity.this);
                }, 0L);
            }
        });
    }

    /**
     * Default reaction to a retry after the wait. It only sends the tracking event, and subclasses
     * can override it.
     */
    protected void onClickTooManyRequests(int errorType, int origin) {
        trackingEvent("alertas", "est\u00e1dio cheio", "generico");
    }

    /**
     * Click handler shared by the unauthorized and too-many-requests dialogs; clicks on any other
     * view are ignored.
     */
    private void manageDialogActions(Morpheus morpheus, View view) {
        switch (view.getId()) {
            case R.id.view_unauthorized_dialog_main_button:
                morpheusDialog.hideUnauthorizedDialog();

                // This loading dialog stays until logout's UI step calls closeDialog.
                morpheusDialog.showLoadingDialog(getString(R.string.dialog_logged_in));
                trackingEvent("alertas", "deslogar", "confirmar");
                logout();
                break;
            case R.id.custom_dialog_button_action:
                DialogLoader.hideDialog(morpheus, true);

                // The tag is the origin set by showDialogTooManyRequest, and the cast expects it
                // to be an Integer. Without a tag, the dialog just closes.
                if (view.getTag() != null) {
                    int origin = (int) view.getTag();
                    // If the home container holds a fragment, that fragment handles the retry;
                    // otherwise this activity does. The cast requires that fragment to be a
                    // BaseFragment.
                    BaseFragment baseFragment = (BaseFragment) getSupportFragmentManager()
                            .findFragmentById(R.id.activity_home_container);
                    if (baseFragment != null) {
                        baseFragment.onClickTooManyRequests(BaseErrorEvent.TOO_MANY_REQUEST, origin);
                    } else {
                        onClickTooManyRequests(BaseErrorEvent.TOO_MANY_REQUEST, origin);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void manageCountDownTimer(AppCompatTextView textViewIllustration, CustomButton buttonAction) {
        // Runs 16000 ms with 1000 ms ticks. onTick shows millisUntilFinished / 1000 with integer
        // division; for example, 15400 ms left shows 15.
        countDownTimer = new CountDownTimer(TimeUnit.SECONDS.toMillis(DURATION),
                TimeUnit.SECONDS.toMillis(COUNT_DOWN)) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (textViewIllustration != null) {
                    textViewIllustration.setText(getString(R.string.countdown, millisUntilFinished / 1000));
                }
                // Disables the retry button on each tick. The isEnabled check stops setEnabled
                // from being called again once it is off.
                if (buttonAction != null && buttonAction.isEnabled()) {
                    buttonAction.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                // When the wait ends, the label text is cleared and replaced by the checked
                // drawable. The null checks cover views missing from the dialog.
                if (textViewIllustration != null) {
                    textViewIllustration.setText(null);
                    textViewIllustration.setBackgroundResource(R.drawable.vector_countdown_checked);
                }

                // Turns the button back on and restyles it green with white text, replacing the
                // gray look set in showDialogTooManyRequest.
                if (buttonAction != null) {
                    buttonAction.setEnabled(true);
                    buttonAction.setBackgroundResource(R.drawable.ripple_green);
                    buttonAction.setTextColor(ContextCompat.getColor(getBaseContext(), android.R.color.white));
                }
            }
        }.start();
    }

    private Morpheus showDialogTooManyRequest(int origin) {
        // Builds a non-cancelable dialog with a gray retry button whose clicks go to
        // manageDialogActions. The origin is its tag, and the label starts at DURATION - 1.
        Morpheus morpheus = DialogLoader.baseNonCancelable(this, R.drawable.countdown,
                R.string.custom_dialog_too_many_request_text_view_title,
                R.string.custom_dialog_too_many_request_text_view_description)
                .addButton(R.id.custom_dialog_button_action, R.drawable.ripple_gray, R.string.try_again)
                .addTextColor(R.id.custom_dialog_button_action, R.color.gray_02_100)
                .addText(R.id.custom_dialog_illustration, getString(R.string.countdown, DURATION - 1))
                .addClickToView(R.id.custom_dialog_button_action, this::manageDialogActions)
                .addTag(R.id.custom_dialog_button_action, new Morpheus.Tag(origin))

                .show();

        // Also applied to the shown dialog, so back cannot close it during the countdown.
        morpheus.setCancelable(false);

        return morpheus;
    }

    public Morpheus showExitDialog() {
        // Every click closes the dialog. Only the main button then shows the loading dialog and
        // starts logout; the content root and cancel text just close it.
        Morpheus.OnClickListener listener = (morpheus, view) -> {
            if (view.getId() != R.id.view_exit_dialog_main_button) {
                DialogLoader.hideExitDialog(morpheus, true);
            } else {
                DialogLoader.hideExitDialog(morpheus, true);

                morpheusDialog.showLoadingDialog(getString(R.string.dialog_logged_in));
                logout();
            }
        };

        return DialogLoader.buildExitDialog(this)
                .addClickToView(R.id.view_exit_dialog_main_button, listener)
                .addClickToView(R.id.view_exit_dialog_content_root, listener)
                .addClickToView(R.id.view_exit_dialog_cancel_text, listener)

                .show();
    }

    public Morpheus showErrorDialog(int tag, Morpheus.OnClickListener listener) {
        // Uses the generic error string as the message. The tag on the retry button reaches the
        // listener along with the clicked view.
        return showErrorDialog(tag, getString(R.string.custom_view_error_text_view_generic_error), listener);
    }

    public Morpheus showErrorDialog(int tag, String message, Morpheus.OnClickListener listener) {
        return DialogLoader.baseCancelable(this, R.drawable.vector_warning, R.string.custom_view_error_text_view_title,
                message)
                .addButton(R.id.custom_dialog_button_action, R.drawable.ripple_green, R.string.try_again)
                .addTag(R.id.custom_dialog_button_action, new Morpheus.Tag(tag))
                .addClickToView(R.id.custom_dialog_button_action, listener)
                .addClickToView(R.id.custom_dialog_content_root, listener)
                .addClickToView(R.id.custom_dialog_button_cancel, listener)

                .show();
    }

    public Morpheus showLeagueLimitDialog(int tag, String message, Morpheus.OnClickListener listener) {
        // Same layout and click wiring as showErrorDialog, but with the league limit title and the
        // pro action on the main button.
        return DialogLoader.baseCancelable(this, R.drawable.vector_warning,
                R.string.dialog_feedback_elravex_pro_leagues_limit_textview_title, message)
                .addButton(R.id.custom_dialog_button_action, R.drawable.ripple_green,
                        R.string.dialog_feedback_elravex_pro_leagues_limit_pro_action_button)
                .addTag(R.id.custom_dialog_button_action, new Morpheus.Tag(tag))
                .addClickToView(R.id.custom_dialog_button_action, listener)
                .addClickToView(R.id.custom_dialog_content_root, listener)
                .addClickToView(R.id.custom_dialog_button_cancel, listener)

                .show();
    }

    public Morpheus showCompetitionLimitFreeDialog(final String competitionSlug, final View.OnClickListener listener) {
        // Cancel and content-root clicks close the dialog through DialogLoader's default cancel
        // listener. The action button hides the dialog, calls the caller's listener with the
        // clicked view, then opens the become-pro flow for competitionSlug, in that order.
        // listener must be non-null.
        return DialogLoader.baseCancelable(this,
                R.drawable.vector_judge,
                R.string.dialog_cannot_create_league_title,
                R.string.dialog_cannot_create_league_description_become_pro)
                .addButton(R.id.custom_dialog_button_action, R.drawable.ripple_orange, R.string.dialog_cannot_create_league_button_become_pro)
                .addClickToView(R.id.custom_dialog_button_cancel, new DialogLoader.DefaultCancelListener())
                .addClickToView(R.id.custom_dialog_content_root, new DialogLoader.DefaultCancelListener())
                .addClickToView(R.id.custom_dialog_button_action, (morpheus, view) -> {
                    DialogLoader.hideDialog(morpheus, true);
                    listener.onClick(view);
                    redirectToBecomePro(competitionSlug);

                })
                .dismissListener(morpheus -> {
                })

                .show();
    }

    public Morpheus showCompetitionLimitProDialog(final Morpheus.OnClickListener listener) {
        // Unlike the free variant, the action click goes straight to the caller's listener, and
        // this method hides nothing itself.
        return DialogLoader.baseCancelable(this,
                R.drawable.vector_invitations,
                R.string.dialog_cannot_create_league_title,
                R.string.dialog_cannot_create_league_description_already_pro)
                .addButton(R.id.custom_dialog_button_action, R.drawable.ripple_orange, R.string.dialog_cannot_create_league_button_already_pro)
                .addClickToView(R.id.custom_dialog_button_cancel, new DialogLoader.DefaultCancelListener())
                .addClickToView(R.id.custom_dialog_content_root, new DialogLoader.DefaultCancelListener())
                .addClickToView(R.id.custom_dialog_button_action, listener)
                .dismissListener(morpheus -> {
                })

                .show();
    }

    public Morpheus showChickenOutDialog(final Morpheus.OnClickListener listener) {

        // Red action button. Cancel and content root close through the default listener, and the
        // action goes to the caller's listener.
        return DialogLoader.baseCancelable(this,
                R.drawable.vector_chicken_out,
                R.string.chicken_out_dialog_title,
                R.string.chicken_out_dialog_description)
                .addButton(R.id.custom_dialog_button_action, R.drawable.ripple_red, R.string.chicken_out_dialog_button)
                .addClickToView(R.id.custom_dialog_button_cancel, new DialogLoader.DefaultCancelListener())
                .addClickToView(R.id.custom_dialog_content_root, new DialogLoader.DefaultCancelListener())
                .addClickToView(R.id.custom_dialog_button_action, listener)
                .dismissListener(morpheus -> {
                })

                .show();
    }

    protected boolean isMarketOpen() {
        // Returns true only when a status is cached and its code equals 1; a null status gives
        // false.
        MarketStatusVO marketStatus = elravex.getMarketStatusVO();
        return marketStatus != null && marketStatus.getMarketStatus() == 1;
    }
}
