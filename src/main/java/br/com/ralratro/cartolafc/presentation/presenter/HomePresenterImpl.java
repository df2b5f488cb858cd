/*
 * Drives the home screen by turning view requests into service calls and bus events back into view
 * updates. attachView stores the view and runs its setup. register subscribes this object to the
 * event bus and registers the home, league and market-status services. Request methods start work
 * in those services, and the results arrive later as bus events delivered on the main thread. Each
 * subscriber maps one event onto view calls (headers, menu state, fragments, progress, redirects)
 * and sets tracking dimensions for pro status and market state. attachView has to run before any
 * request or event that touches homeView, because homeView stays null until then.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.domain.HomeService;
import br.com.ralratro.cartolafc.domain.HomeServiceImpl;
import br.com.ralratro.cartolafc.domain.LeagueService;
import br.com.ralratro.cartolafc.domain.LeagueServiceImpl;
import br.com.ralratro.cartolafc.domain.LoginService;
import br.com.ralratro.cartolafc.domain.LoginServiceImpl;
import br.com.ralratro.cartolafc.domain.MarketStatusService;
import br.com.ralratro.cartolafc.domain.MarketStatusServiceImpl;
import br.com.ralratro.cartolafc.domain.NotificationSettingsService;
import br.com.ralratro.cartolafc.domain.NotificationSettingsServiceImpl;
import br.com.ralratro.cartolafc.model.entities.AnalyticsScreenVO;
import br.com.ralratro.cartolafc.model.entities.CustomErrorType;
import br.com.ralratro.cartolafc.model.entities.GameOverEmptyStateEvent;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.SectionNotificationSettingsVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.ChampionLeagueFromHomeEvent;
import br.com.ralratro.cartolafc.model.event.ConnectionErrorEvent;
import br.com.ralratro.cartolafc.model.event.CreateNewTeamEvent;
import br.com.ralratro.cartolafc.model.event.ExpectationFailedEvent;
import br.com.ralratro.cartolafc.model.event.GenericErrorEvent;
import br.com.ralratro.cartolafc.model.event.HttpConflictEvent;
import br.com.ralratro.cartolafc.model.event.HttpErrorEvent;
import br.com.ralratro.cartolafc.model.event.InvalidLeagueEvent;
import br.com.ralratro.cartolafc.model.event.LeaguePosRaffleFromHomeEvent;
import br.com.ralratro.cartolafc.model.event.LeaguePreRaffleFromHomeEvent;
import br.com.ralratro.cartolafc.model.event.LogoutCompletedEvent;
import br.com.ralratro.cartolafc.model.event.LogoutFailureEvent;
import br.com.ralratro.cartolafc.model.event.MarketClosedFromParentEvent;
import br.com.ralratro.cartolafc.model.event.MarketGameOverFromParent;
import br.com.ralratro.cartolafc.model.event.MarketInUpdateFromParentEvent;
import br.com.ralratro.cartolafc.model.event.MarketOpenFromParentEvent;
import br.com.ralratro.cartolafc.model.event.MarketUnderMaintenanceFromParentEvent;
import br.com.ralratro.cartolafc.model.event.MyTeamRecoveredSuccessfully;
import br.com.ralratro.cartolafc.model.event.PreconditionErrorEvent;
import br.com.ralratro.cartolafc.model.event.RequiredUpgradeEvent;
import br.com.ralratro.cartolafc.model.event.UnauthorizedErrorEvent;
import br.com.ralratro.cartolafc.model.event.UpdateMyTeamEvent;
import br.com.ralratro.cartolafc.presentation.ui.activity.HomeView;

import java.util.ArrayList;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class HomePresenterImpl extends BasePresenterImpl implements HomePresenter {

    @Bean(HomeServiceImpl.class) HomeService homeService;
    @Bean(MarketStatusServiceImpl.class) MarketStatusService marketStatusService;
    @Bean(NotificationSettingsServiceImpl.class) NotificationSettingsService notificationSettingsService;
    @Bean(LeagueServiceImpl.class)LeagueService leagueService;
    @Bean(LoginServiceImpl.class) LoginService loginService;

    /**
     * Null until attachView; nearly every request method and subscriber dereferences it.
     */
    private HomeView homeView;
    /**
     * Guard flag shared by register and unregister so that repeated calls neither register nor
     * unregister this subscriber and the three services twice.
     */
    private boolean isRegistered = false;

    @Override
    public void attachView(@NonNull HomeView homeView) {
        this.homeView = homeView;
        this.homeView.setupToolbar();
        this.homeView.setupDrawer();
        this.homeView.changeTypeFaceMenuItems();
        this.homeView.setHeaderTypeface();
        this.homeView.setupUrbanUserId();
    }

    @Override
    public void register() {
        // A second register call while already registered does nothing; a first call registers the
        // bus subscription before the services.
        if (!isRegistered) {
            bus.getService().register(this);
            this.homeService.register();
            this.leagueService.register();
            this.marketStatusService.register();
            isRegistered = true;
        }
    }

    @Override
    public void unregister() {
        // Mirrors register: it only acts while registered, then clears the flag so a later
        // register call works again.
        if (isRegistered) {
            bus.getService().unregister(this);
            this.homeService.unregister();
            this.leagueService.unregister();
            this.marketStatusService.unregister();
            isRegistered = false;
        }
    }

    @Override
    public void checkProPlayer(boolean isPro) {
        // Toggles the pro menu image and sets tracking dimension 2 to "pro" or "free". For
        // example, checkProPlayer(false) hides the image and records "free".
        if (isPro) {
            homeView.showMenuProImage();
            trackingService.addDimension(2, "pro");
        } else {
            homeView.hideMenuProImage();
            trackingService.addDimension(2, "free");
        }
    }

    @Override
    public void getMyTeam() {
        // Progress is shown before the request because the answer comes back asynchronously as a
        // bus event, not as a return value. The request is seeded with whatever team the view
        // already holds.
        homeView.showProgress();
        homeService.getMyTeam(homeView.recoverMyTeam());
    }

    @Override
    public void getMarketStatusFromChild(boolean isFilled) {
        marketStatusService.getMarketStatusFromChild(isFilled);
    }

    @Override
    public void recoverMyTeamToDashboard() {
        homeService.recoverMyTeamToDashboard();
    }

    @Override
    public void checkMyLeagueType(String slug) {
        leagueService.checkMyLeagueType(slug);
    }

    @Override
    public void clearNotificationSettings() {
        // Resets notification preferences by saving the service's default list over the stored
        // one.
        ArrayList<SectionNotificationSettingsVO> notificationsSettings = notificationSettingsService.getDefaultNotificationSettings();
        notificationSettingsService.saveNotificationSettings(notificationsSettings);
    }

    @Override
    public void getMarketStatusFromParent() {
        // The market state comes back as one of the market events handled below, each of which
        // replaces the header and menu state.
        homeView.showProgress();
        marketStatusService.getMarketStatusFromParent();
    }

    @Override
    public void performLogout() {
        // Hides the content while logout runs. onLogoutFailed undoes this by hiding progress and
        // showing the container, while onLogoutCompleted redirects to login instead.
        homeView.showProgress();
        homeView.hideContainer();
        // The service receives the hosting activity, not the view interface.
        this.loginService.performLogout(this.homeView.getActivity());
    }

    @Override
    public void sendScreenDashboard(@AnalyticsScreenVO.Screen String screen) {
        trackingService.sendScreen(screen);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMyTeam(UpdateMyTeamEvent event) {
        // Only replaces the stored team; no fragment is rebuilt.
        homeView.setMyTeam(event.getMyTeamVO());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyTeamRecoveredSuccessfully(MyTeamRecoveredSuccessfully event) {
        // The dashboard menu item is selected and the team set before the fragment is built, so
        // the new fragment is created after the team is in place.
        homeView.selectDashboardItem();
        homeView.setMyTeam(event.getMyTeamVO());
        homeView.buildDashboardFragment();
    }

    /**
     * Subscribes to the MyTeamVO type itself rather than a wrapper event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyTeamRecovered(MyTeamVO myTeamVO) {
        TeamVO teamVO = myTeamVO.getTeamVO();
        // A MyTeamVO without a TeamVO is dropped entirely: no team is set, no pro flag is applied
        // and no dashboard is built.
        if (teamVO != null) {
            homeView.setMyTeam(myTeamVO);
            homeView.setupTeamInfo(teamVO);
            homeView.setPro(teamVO.isPro());
            // The same pro flag drives both the view's pro state and its tag setup.
            homeView.setupUrbanTagGroup(teamVO.isPro());
            homeView.buildDashboardFragment();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketStatusOpenFromParent(@NonNull MarketOpenFromParentEvent event) {
        // Open market state: flags the market as open, switches the menu to the points comparison
        // and builds the open-market fragment. Whether that fragment may show its modal is decided
        // by the event.
        homeView.setupMarketIsOpen(true);
        homeView.setMenuOpenComparePoints();
        homeView.setupMarketOpenHeader();
        homeView.setupMenuItems();
        homeView.buildMarketOpenFragment(event.canShowModal());

        // Dimension 3 holds the market-state label; each market handler below writes its own value
        // there, except onGameOverEmptyState.
        trackingService.addDimension(3, "mercado aberto");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketStatusClosedFromParent(@NonNull MarketClosedFromParentEvent event) {
        // Closed market state uses the partials comparison, and the fragment is built for the
        // current round carried by the event.
        homeView.setupMarketIsOpen(false);
        homeView.setMenuOpenComparePartials();
        homeView.setupMenuItems();
        homeView.setupMarketClosedHeader();
        homeView.buildMarketClosedFragment(event.getCurrentRound());

        trackingService.addDimension(3, "mercado fechado");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketGameOverFromParent(MarketGameOverFromParent event) {
        // End of season reuses the open-market menu and fragment with the modal suppressed, but
        // shows the end-game header.
        homeView.setupMarketIsOpen(true);
        homeView.setMenuOpenComparePoints();
        homeView.setupMenuItems();
        homeView.setupEndGameHeader();
        homeView.buildMarketOpenFragment(false);

        trackingService.addDimension(3, "fim de temporada");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameOverEmptyState(GameOverEmptyStateEvent gameOverEmptyStateEvent) {
        // Unlike the open, closed and game-over handlers, this one clears progress and shows the
        // container itself, then opens the end-game modal.
        homeView.hideProgress();

        homeView.setupEndGameHeader();
        homeView.setupMarketStatus(gameOverEmptyStateEvent.getMarketStatusVO());
        homeView.showContainer();
        homeView.showEndGameModal();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketStatusInUpdateFromParent(@NonNull MarketInUpdateFromParentEvent event) {
        // In-update and under-maintenance both hide progress, mark the market closed and show the
        // partials menu. The in-update handler builds its own fragment, while the maintenance
        // handler redirects to another screen.
        homeView.hideProgress();

        homeView.setupInUpdateHeader();
        homeView.setupMarketIsOpen(false);
        homeView.setMenuOpenComparePartials();
        homeView.showContainer();
        homeView.setupMenuItems();
        homeView.buildMarketInUpdateFragment();

        trackingService.addDimension(3, "mercado em atualização");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketStatusUnderMaintenanceFromParent(@NonNull MarketUnderMaintenanceFromParentEvent event) {
        homeView.hideProgress();

        homeView.setupUnderMaintenanceHeader();
        homeView.setupMarketIsOpen(false);
        homeView.setMenuOpenComparePartials();
        homeView.setupMenuItems();
        homeView.showContainer();
        homeView.redirectToUnderMaintenance();

        trackingService.addDimension(3, "mercado em manutenção");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadNetworkErrorEvent(ConnectionErrorEvent event) {
        // The network, generic and HTTP error handlers behave the same way: they show the
        // container and build the dashboard in its error mode, passing the event's message.
        String message = event.getMessage();
        homeView.showContainer();
        homeView.buildDashboardFragment(true, message);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadGenericErrorEvent(GenericErrorEvent event) {
        String message = event.getMessage();
        homeView.showContainer();
        homeView.buildDashboardFragment(true, message);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadHttpErrorEvent(HttpErrorEvent event) {
        String message = event.getMessage();
        homeView.showContainer();
        homeView.buildDashboardFragment(true, message);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadConflictEvent(HttpConflictEvent event) {
        //ignorar
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadUnauthorizedErrorEvent(UnauthorizedErrorEvent event) {
        // Clears progress and reveals the container before the view shows the unauthorized
        // message.
        homeView.hideProgress();
        homeView.showContainer();
        String message = event.getMessage();
        homeView.showUnauthorizedException(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRequiredUpgradeEvent(RequiredUpgradeEvent event) {
        String message = event.getMessage();
        // The upgrade screen is requested before progress is hidden and the container shown.
        homeView.showRequiredUpgradeScreen(message);
        homeView.hideProgress();
        homeView.showContainer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateNewTeam(CreateNewTeamEvent event) {
        homeView.redirectToCreateTeam();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaguePreRaffleFromHome(LeaguePreRaffleFromHomeEvent event) {
        // Each league redirect forwards the event's slug plus the fields that screen needs:
        // message id and league type before the raffle, phase type after it, and the slug alone
        // for the champion league.
        homeView.redirectToPreRaffleLeague(event.getSlug(), event.getMessageId(), event.getTypeLeague());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaguePosRaffleFromHome(LeaguePosRaffleFromHomeEvent event) {
        homeView.redirectToPostRaffleLeague(event.getSlug(), event.getPhaseType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChampionLeagueFromHome(ChampionLeagueFromHomeEvent event) {
        homeView.redirectToChampionRaffleLeague(event.getSlug());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvalidLeague(InvalidLeagueEvent event) {
        // An invalid league falls back to building the plain dashboard.
        homeView.buildDashboardFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadPreconditionErrorEvent(PreconditionErrorEvent event) {
        // A precondition failure triggers a new market-status request without touching the view;
        // its outcome arrives as another market event.
        marketStatusService.getMarketStatusAfterPrecondition();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadExpectationFailedEvent(ExpectationFailedEvent event) {
        // Sends the user to team creation with the team carried by the failed-expectation event.
        homeView.redirectToCreateTeam(event.getTeamVO());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutCompleted(LogoutCompletedEvent event) {
        this.homeView.redirectToLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutFailed(LogoutFailureEvent event) {
        homeView.hideProgress();
        homeView.showContainer();
        CustomErrorType customErrorType = event.getCustomErrorType();
        // When the failure carries no error type, progress is still cleared and the container
        // shown, but no message appears.
        if (customErrorType != null) {
            homeView.showMessage(customErrorType.getMessage());
        }
    }
}
