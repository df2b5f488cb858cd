/*
 * Drives the line-up screen by asking the market-status, team and line-up services for data and
 * updating the view from the bus events its handlers receive on the main thread. A market-open or
 * market-closed event starts team recovery. A RecoveredMyTeamEvent starts match recovery and is
 * kept. A RecoverMyTeamEvent then fills the whole screen and reports any invalid-cache error held
 * in the kept event. attachView must run before any call or handler, because every one of them
 * uses view. register must run before replies can reach the handlers.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.domain.LineUpService;
import br.com.ralratro.cartolafc.domain.MarketStatusService;
import br.com.ralratro.cartolafc.domain.TeamService;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MarketClosedEvent;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.model.event.AllAthletesSoldEvent;
import br.com.ralratro.cartolafc.model.event.AthleteSoldEvent;
import br.com.ralratro.cartolafc.model.event.MarketOpenEvent;
import br.com.ralratro.cartolafc.model.event.RecoverEmptyAthleteListMarketClosed;
import br.com.ralratro.cartolafc.model.event.RecoverLineUpEmpty;
import br.com.ralratro.cartolafc.model.event.RecoverMyTeamEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredMyTeamEvent;
import br.com.ralratro.cartolafc.model.event.TacticInvalidEvent;
import br.com.ralratro.cartolafc.model.event.TacticValidEvent;
import br.com.ralratro.cartolafc.model.event.TacticsChangedEvent;
import br.com.ralratro.cartolafc.model.event.TeamMountedEvent;
import br.com.ralratro.cartolafc.model.event.TeamUpdatedSuccessfully;
import br.com.ralratro.cartolafc.presentation.ui.fragment.LineUpView;

import com.selvoro.cartolafc.error.presenter.ErrorPresenter;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LineUpPresenterImpl extends BasePresenterImpl implements LineUpPresenter {

    /**
     * Package-private so LineUpPresenterImpl_ can assign it, together with teamService,
     * lineUpService and elravex, in its init_; it stays null in a plain LineUpPresenterImpl.
     */
    MarketStatusService marketStatusService;

    TeamService teamService;

    LineUpService lineUpService;

    Elravex elravex;

    private LineUpView view;

    /**
     * Written by onRecoveredMyTeamEvent and consumed by handleInvalidCacheMessage, which clears
     * it, so each kept event's cache error is presented at most once.
     */
    private RecoveredMyTeamEvent recoveredTeamEvent = null;

    /**
     * Needed by handleInvalidCacheMessage whenever the kept event carries an error, so
     * setErrorPresenter must be called before such a RecoverMyTeamEvent arrives.
     */
    private ErrorPresenter errorPresenter;

    @Override
    public void attachView(LineUpView view) {
        // The view is stored before the setup calls because every later method and event handler
        // reaches the screen through this field.
        this.view = view;
        this.view.setupSpinner();
        this.view.setupSwipeRefreshLayout();
        this.view.setupRecyclerView();
        this.view.checkButtonField();
        tracking.sendScreen("#!/escalacao-e-mercado/escalacao");
    }

    @Override
    public void register() {
        // Guarded so that a second register call neither re-registers this presenter on the bus
        // nor registers the team and line-up services again.
        if (!bus.getService().isRegistered(this)) {
            bus.getService().register(this);
            teamService.register();
            lineUpService.register();
        }
    }

    @Override
    public void unregister() {
        // Unlike register, this step is not guarded by isRegistered.
        bus.getService().unregister(this);
        teamService.unregister();
        lineUpService.unregister();
    }

    @Override
    public void recoverMarketStatus() {
        // The MarketOpenEvent and MarketClosedEvent handlers below continue the load by recovering
        // the team with the same value 10140.
        marketStatusService.recoverMarketStatus(10140);
    }

    @Override
    public void refreshMarketStatus() {
        // Clears the athlete selection before the same status request that recoverMarketStatus
        // makes.
        view.unselectAllAthletes();
        marketStatusService.recoverMarketStatus(10140);
    }

    @Override
    public void retryMarketStatus() {
        // Resets the screen to a bare progress state; onRecoverMyTeamEvent,
        // onRecoverEmptyAthleteListMarketClosed and onRecoverLineUpEmpty each call hideProgress
        // later.
        view.hideContentData();
        view.hideErrorView();
        view.hideMarketStatus();
        view.showProgress();
        recoverMarketStatus();
    }

    @Override
    public void sellAthlete(int position) {
        // The loading dialog opened here is closed in onAthleteSoldEvent.
        view.showLoadingDialog();
        teamService.sellAthlete(position);
    }

    @Override
    public void sellAllAthletes() {
        // No loading dialog is shown, and onAllAthletesSoldEvent does not hide one.
        teamService.sellAllAthletes();
    }

    @Override
    public void mountTeam() {
        // The dialog is closed in onTeamMountedEvent, which also calls manageTeamSaved(false).
        view.showLoadingDialog();
        view.unselectAllAthletes();
        teamService.mountTeam(10141);
    }

    @Override
    public void validateChangeTactics(TacticVO tacticVO, List<AthleteVO> athleteVOList) {
        // Nothing is shown yet; onTacticValidEvent goes on to changeTactics, and
        // onTacticInvalidEvent opens a dialog listing the counts of each position still to be
        // sold.
        teamService.validateChangeTactics(tacticVO, athleteVOList);
    }

    @Override
    public void changeTactics(TacticVO tacticVO, List<AthleteVO> athleteVOList) {
        // The dialog is closed in onTacticsChangedEvent.
        view.showLoadingDialog();
        teamService.changeTactics(tacticVO, athleteVOList);
    }

    @Override
    public void updateTeamAfterBuying() {
        lineUpService.updateTeamAfterBuying();
    }

    @Override
    public void recoverMatches() {
        lineUpService.recoverMatches(10140);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMarketOpen(MarketOpenEvent event) {
        teamService.recoverMyTeam(10140);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMarketClosed(MarketClosedEvent event) {
        teamService.recoverMyTeam(10140);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoveredMyTeamEvent(RecoveredMyTeamEvent recoveredTeamEvent) {
        // The event is kept rather than used here because its invalid-cache error is reported only
        // after onRecoverMyTeamEvent has filled the screen.
        lineUpService.recoverMatches(10140);
        this.recoveredTeamEvent = recoveredTeamEvent;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamUpdatedSuccessfully(TeamUpdatedSuccessfully event) {
        // Unlike the sold and tactics handlers, this handler hides no loading dialog and does not
        // call manageTeamSaved.
        view.updateTeamValue(event.getTeamPrice(), event.getSafePrice());
        view.insertAllItems(event.getAthleteList());
        view.manageButtonMountTeam();
        view.manageSellAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAthleteSoldEvent(AthleteSoldEvent event) {
        view.hideLoadingDialog();
        view.updateTeamValue(event.getTeamPrice(), event.getSafePrice());
        view.insertAllItems(event.getAthleteVOList());
        // Selling, selling all and changing tactics pass true here, while onTeamMountedEvent
        // passes false.
        view.manageTeamSaved(true);
        view.manageButtonMountTeam();
        view.manageSellAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTacticsChangedEvent(TacticsChangedEvent event) {
        view.hideLoadingDialog();
        // Market status and team come from elravex; only the prices come from the event.
        view.fillMarketStatus(elravex.getMarketStatusVO(), elravex.getMyTeamVO(), event.getSafePrice(), event.getTeamPrice());
        view.insertAllItems(event.getAthleteVOList());
        view.manageTeamSaved(true);
        view.manageButtonMountTeam();
        view.manageSellAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTacticValidEvent(TacticValidEvent event) {
        // A valid tactic is applied at once through changeTactics, which opens the loading dialog;
        // the tracking event is labelled with the tactic's name.
        changeTactics(event.getTacticVO(), event.getAthleteVOList());
        tracking.sendEvent("escalacao e mercado", "alterar esquema tatico", event.getTacticVO().getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTacticInvalidEvent(TacticInvalidEvent event) {
        // The counts are passed in this order: goalkeeper, lateral, forward, midfielder, defender,
        // technician. The order must match the view method's parameters.
        view.showDialogChangeTacticsAttention(event.getTotalGoalKeeperToBeSold(), event.getTotalLateralToBeSold(), event.getTotalForwardToBeSold(),
                event.getTotalMidFielderToBeSold(), event.getTotalDefenderToBeSold(), event.getTotalTechnicianToBeSold());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllAthletesSoldEvent(AllAthletesSoldEvent event) {
        view.updateTeamValue(event.getTeamPrice(), event.getSafePrice());
        view.insertAllItems(event.getAthleteVOList());
        view.manageTeamSaved(true);
        view.manageButtonMountTeam();
        view.manageSellAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoverMyTeamEvent(RecoverMyTeamEvent event) {
        // Every loading indicator is hidden first. The data is inserted before the manage calls,
        // which adjust the screen afterwards. handleInvalidCacheMessage runs last, so any cache
        // error shows over a filled screen.
        view.hideProgress();
        view.hideLoadingDialog();
        view.hideSwipeRefreshLayout();
        view.hideErrorView();
        MarketStatusVO marketStatusVO = elravex.getMarketStatusVO();
        view.fillMarketStatus(marketStatusVO, elravex.getMyTeamVO(), event.getSafePrice(), event.getTeamPrice());
        view.insertAllTactics(event.getTacticVOList());
        view.insertAllItems(event.getAthleteList());
        view.storageMatches(event.getMatchesVO());
        view.showContentData();
        view.showMarketStatus();
        view.manageLineUpMode();
        view.manageCaptainView();
        view.manageButtonsFooter();
        view.manageButtonMountTeam();
        view.manageSellAll();
        view.manageSpinner();
        view.manageScoredAthletes();
        handleInvalidCacheMessage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoverEmptyAthleteListMarketClosed(RecoverEmptyAthleteListMarketClosed event) {
        // A closed market with no athletes shows the soccer field and an empty status filled from
        // elravex; the loading dialog is not hidden here.
        view.hideProgress();
        view.hideSwipeRefreshLayout();
        view.hideErrorView();
        view.checkButtonField();
        view.showViewSwitcher();
        view.showSoccerField();
        view.manageEmptyField();
        view.manageButtonsFooter();
        view.manageScoredAthletes();
        view.showMarketStatus();
        view.fillEmptyMarketStatus(elravex.getMarketStatusVO(), elravex.getMyTeamVO());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoverLineUpEmpty(RecoverLineUpEmpty event) {
        // An empty line-up hides the content, market status and footer and shows the error view
        // instead.
        view.hideProgress();
        view.hideLoadingDialog();
        view.hideSwipeRefreshLayout();
        view.hideMarketStatus();
        view.hideContentData();
        view.hideButtonsFooter();
        view.setupErrorView();
        view.showErrorView();
        view.manageScoredAthletes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamMountedEvent(TeamMountedEvent event) {
        view.hideLoadingDialog();
        view.manageTeamSaved(false);
        view.showMountedTeamDialog();
        view.manageButtonMountTeam();
        tracking.sendKruxEvent("numero_de_escalacoes", "sim", "YOUR_KRUX_EVENT_ID");
        view.sendMountTeamEvent();
    }

    @Override
    public void mountedTeamDialogDismissed() {
        // The interstitial is shown only when elravex reports a non-pro user.
        if (!elravex.isPro()) {
            view.showInterstitialAd();
        }
    }

    // Shows the stale-cache error kept from the last recovered team, once.
    private void handleInvalidCacheMessage() {
        if (recoveredTeamEvent != null) {
            final IOException error = recoveredTeamEvent.getMyTeamInvalidCacheException();
            if (error != null) {
                errorPresenter.presentInvalidCacheError(error);
            }
            // Cleared even when there is no error, so a later RecoverMyTeamEvent with no new
            // RecoveredMyTeamEvent in between presents nothing.
            recoveredTeamEvent = null;
        }
    }

    @Override
    public void setErrorPresenter(final ErrorPresenter errorPresenter) {
        // Must be set before a RecoverMyTeamEvent arrives whose kept event has a cache error;
        // handleInvalidCacheMessage calls it without a null check.
        this.errorPresenter = errorPresenter;
    }
}
