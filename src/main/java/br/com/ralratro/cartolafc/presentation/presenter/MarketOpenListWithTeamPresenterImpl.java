/*
 * Presenter for the market-open screen of a user who already has a team, linking the view to
 * MarketOpenService and the event bus. View requests are passed to the service, usually after
 * progress is shown. Results come back as bus events, handled on the main thread, and each handler
 * updates the view. attachView must run before any request or event that touches the view, and
 * register must be called for events to arrive. unregister detaches both presenter and service.
 * Market-status events choose which screen state to show and record a tracking dimension.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.domain.MarketOpenService;
import br.com.ralratro.cartolafc.domain.MarketOpenServiceImpl;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.BoughtPlayersVO;
import br.com.ralratro.cartolafc.model.entities.MarketClosedFromChild;
import br.com.ralratro.cartolafc.model.entities.MarketOpenFromChild;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;
import br.com.ralratro.cartolafc.model.entities.SectionPlayersVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.model.event.ConnectionErrorEventFromChild;
import br.com.ralratro.cartolafc.model.event.GenericErrorEventFromChild;
import br.com.ralratro.cartolafc.model.event.HttpConflictEventFromChild;
import br.com.ralratro.cartolafc.model.event.HttpErrorEventFromChild;
import br.com.ralratro.cartolafc.model.event.MarketGameOverEvent;
import br.com.ralratro.cartolafc.model.event.MarketInUpdateFromChildEvent;
import br.com.ralratro.cartolafc.model.event.MarketRemainingPositionsEvent;
import br.com.ralratro.cartolafc.model.event.MarketUnderMaintenanceFromChildEvent;
import br.com.ralratro.cartolafc.model.event.RecoverMyTeamEvent;
import br.com.ralratro.cartolafc.model.event.RequiredUpgradeEventFromChild;
import br.com.ralratro.cartolafc.model.event.SellAllPlayerEvent;
import br.com.ralratro.cartolafc.model.event.SellPlayerEvent;
import br.com.ralratro.cartolafc.model.event.TacticChangeEvent;
import br.com.ralratro.cartolafc.model.event.TacticValidEvent;
import br.com.ralratro.cartolafc.model.event.TacticsChangedWithTeamEvent;
import br.com.ralratro.cartolafc.model.event.TacticsListEvent;
import br.com.ralratro.cartolafc.model.event.UnauthorizedErrorEventFromChild;
import br.com.ralratro.cartolafc.model.event.UpdatedBoughtAthleteEvent;
import br.com.ralratro.cartolafc.presentation.ui.fragment.MarketOpenListWithTeamView;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class MarketOpenListWithTeamPresenterImpl extends BasePresenterImpl implements MarketOpenListWithTeamPresenter {

    /**
     * Does the team, tactics and sale work; its results reach this presenter only as bus events,
     * which is why register and unregister pass through to it.
     */
    @Bean(MarketOpenServiceImpl.class)
    MarketOpenService marketOpenService;

    /**
     * Set only by attachView and null before that; among the handlers, only the connection,
     * generic, HTTP and conflict error handlers check it for null.
     */
    private MarketOpenListWithTeamView marketOpenListWithTeamView;

    @Override
    public void attachView(@NonNull MarketOpenListWithTeamView view) {
        // The view is stored before the setup calls, so later requests and events can reach it;
        // the swipe refresh, list and spinner are prepared once per attach.
        this.marketOpenListWithTeamView = view;
        marketOpenListWithTeamView.setupSwipeRefreshLayout();
        marketOpenListWithTeamView.setupRecyclerView();
        marketOpenListWithTeamView.setupSpinner();
    }

    @Override
    public void register() {
        // The presenter and the service are registered together so results the service posts reach
        // the handlers below; unregister undoes both in the same order.
        bus.getService().register(this);
        marketOpenService.register();
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
        marketOpenService.unregister();
    }

    @Override
    public double recoverSafeValue(double safePrice, double priceNum) {
        return marketOpenService.recoverSafeValue(safePrice, priceNum);
    }

    @Override
    public void getRemainingPositions(int positionId, List<AthleteVO> items, int position) {
        marketOpenService.getRemainingPositions(positionId, items, position);
    }

    @Override
    public void validateTacticsChange(TacticVO tacticVO, List<AthleteVO> athletesVO) {
        marketOpenService.validateTacticsChange(tacticVO, athletesVO);
        // The tracking event is sent on every validation request, whatever the validation result
        // turns out to be.
        trackingService.sendEvent("esquema tatico", "mudar esquema tatico");
    }

    @Override
    public void changeTactics(List<AthleteVO> athletesList, TacticVO tacticNextVO) {
        // The list stays hidden behind progress until a result handler such as
        // onTacticsChangedWithTeamEvent shows it again.
        marketOpenListWithTeamView.hideListContent();
        marketOpenListWithTeamView.showProgress();
        marketOpenService.changeTactics(athletesList, tacticNextVO);
    }

    @Override
    public void clearMyTeamOfDisk() {
        marketOpenService.clearMyTeamOfDisk();
    }

    @Override
    public void changeTactics(TacticVO tacticNextVO) {
        // Same screen handling as the overload above, but only the next tactic is handed to the
        // service, without the current athletes.
        marketOpenListWithTeamView.hideListContent();
        marketOpenListWithTeamView.showProgress();
        marketOpenService.changeTactics(tacticNextVO);
    }

    @Override
    public void getMySavedTeam(boolean canShowModal) {
        marketOpenService.getMySavedTeam(canShowModal);
    }

    @Override
    public void mountTeam(List<AthleteVO> athletesList) {
        // Only progress is shown here; unlike changeTactics, the list stays visible while the team
        // is mounted.
        marketOpenListWithTeamView.showProgress();
        marketOpenService.mountTeam(athletesList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTacticChangeEvent(TacticChangeEvent event) {
        List<SectionPlayersVO> sectionPlayers = event.getSectionPlayersList();
        // Child scouts are removed from every section before the sections reach the attention
        // dialog, so the dialog receives them without scouts.
        for (SectionPlayersVO sectionPlayer : sectionPlayers) {
            sectionPlayer.removeChildScouts();
        }
        marketOpenListWithTeamView.showTacticAttentionDialog(event.getLeftPlayers(), event.getSectionPlayersList(), event.getTotalToBeSold());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTacticValidEvent(TacticValidEvent event) {
        marketOpenListWithTeamView.changeTactics();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketRemainingPositionsEvent(MarketRemainingPositionsEvent event) {
        marketOpenListWithTeamView.hideProgress();
        // Progress shown earlier is hidden before leaving for the market screen with the position
        // data from the event.
        marketOpenListWithTeamView.redirectToMarketActivity(event.getPositionId(), event.getPosition(), event.getRemainingPositions());
    }

    @Override
    public void getMarketStatus() {
        // This call does not reach the service: the view fetches the status itself, and the answer
        // arrives as one of the market-status events below, each of which hides progress and
        // resets the swipe refresh.
        marketOpenListWithTeamView.showProgress();
        marketOpenListWithTeamView.changeStatusSwipeRefresh(true);
        marketOpenListWithTeamView.getMarketStatusFromChild();
    }

    @Override
    public void updateMyTeamWithBoughtPlayer(BoughtPlayersVO indexBoughtPlayer, List<AthleteVO> items) {
        marketOpenService.updateMyTeamWithBoughtPlayer(indexBoughtPlayer, items);
    }

    @Override
    public void sellAllPlayer() {
        marketOpenService.sellAllPlayer();
    }

    @Override
    public void sellPlayer(int size, AthleteVO athleteVO, int position, double safePrice) {
        // The loading dialog stays up until onSellPlayerEvent or an error handler hides it.
        marketOpenListWithTeamView.showLoadingDialog();
        marketOpenService.sellPlayer(size, athleteVO, position, safePrice);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMarketOpenFromChild(MarketOpenFromChild event) {
        String status = event.getLabel();
        String date = event.getClosedDate();
        // The header label and closed date are set only when both are non-null and non-empty; for
        // a label with an empty date, neither is changed and the old header stays, while the steps
        // below still run.
        if (status != null && !status.isEmpty() && date != null && !date.isEmpty()) {
            marketOpenListWithTeamView.setupLabelMarketStatusHeader(event.getLabel());
            marketOpenListWithTeamView.setupClosedDateHeader(event.getClosedDate());
        }
        marketOpenListWithTeamView.hideProgress();
        marketOpenListWithTeamView.hideSwipeRefreshLayout();
        marketOpenListWithTeamView.enableSwipeRefreshLayout();
        marketOpenListWithTeamView.showListContent();
        marketOpenListWithTeamView.changeStatusSwipeRefresh(false);
        // The open flag is set before the status is stored and checkMarketStatusChange runs.
        marketOpenListWithTeamView.setupIsOpen(true);
        marketOpenListWithTeamView.setupMarketOpenHeader();
        marketOpenListWithTeamView.setMarketStatus(event.getMarketStatusVO());
        marketOpenListWithTeamView.checkMarketStatusChange();
        trackingService.addDimension(3, "mercado aberto");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMarketClosedFromChild(MarketClosedFromChild event) {
        marketOpenListWithTeamView.hideProgress();
        marketOpenListWithTeamView.hideSwipeRefreshLayout();
        marketOpenListWithTeamView.enableSwipeRefreshLayout();
        marketOpenListWithTeamView.setupIsOpen(false);
        // Unlike the open case, the list is not shown; the view is sent to the closed-market
        // screen instead.
        marketOpenListWithTeamView.marketOpenRedirectToMarketClosed();
        trackingService.addDimension(3, "mercado fechado");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMarketInUpdateFromChildEvent(MarketInUpdateFromChildEvent event) {
        marketOpenListWithTeamView.hideProgress();
        marketOpenListWithTeamView.hideSwipeRefreshLayout();
        marketOpenListWithTeamView.enableSwipeRefreshLayout();
        marketOpenListWithTeamView.redirectToMarketInUpdate();
        trackingService.addDimension(3, "mercado em atualiza\u00e7\u00e3o");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMarketUnderMaintenanceFromChildEvent(MarketUnderMaintenanceFromChildEvent event) {
        marketOpenListWithTeamView.hideProgress();
        marketOpenListWithTeamView.hideSwipeRefreshLayout();
        marketOpenListWithTeamView.enableSwipeRefreshLayout();
        marketOpenListWithTeamView.redirectToMarketMaintenanceAndTesting();
        trackingService.addDimension(3, "mercado em manuten\u00e7\u00e3o");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMarketGameOverEvent(MarketGameOverEvent event) {
        marketOpenListWithTeamView.hideProgress();
        marketOpenListWithTeamView.hideSwipeRefreshLayout();
        marketOpenListWithTeamView.enableSwipeRefreshLayout();
        marketOpenListWithTeamView.setupGameOverHeader();
        trackingService.addDimension(3, "fim de temporada");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTacticsChangedWithTeamEvent(@NonNull TacticsChangedWithTeamEvent event) {
        // The tactic and team are applied first, then the list is shown again and the safe value
        // and team price headers are refreshed from the event.
        marketOpenListWithTeamView.updateTactics(event.getTeamVOList(), event.getTacticVO());
        marketOpenListWithTeamView.hideProgress();
        marketOpenListWithTeamView.showListContent();
        marketOpenListWithTeamView.showSuccessSchemeChange();
        marketOpenListWithTeamView.setupSafeValue(event.getSafePrice());
        marketOpenListWithTeamView.setupTeamPriceHeader(event.getTeamPrice());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRecoverMyTeamEvent(@NonNull RecoverMyTeamEvent event) {
        MyTeamVO myTeamVO = event.getMyTeamVO();
        marketOpenListWithTeamView.setupAllItems(myTeamVO.getAthletesList());
        marketOpenListWithTeamView.setupSafeValue(myTeamVO.getSafePrice());
        marketOpenListWithTeamView.setLastPoints(myTeamVO.getPoints());
        marketOpenListWithTeamView.shouldEnableButtonSellAllPlayers(event.isEnableButtonSellAllPlayer());
        marketOpenListWithTeamView.shouldEnableButtonMountTeam(event.isEnableButtonMountTeam());
        marketOpenListWithTeamView.setupTeamPriceHeader(event.getTeamPrice());
        // The modal flag from the event is handed back to the service, so it reaches
        // TacticsListEvent and decides whether the modal is shown there.
        marketOpenService.getTacticsList(event.canShowModal(), myTeamVO);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadTacticsListEvent(TacticsListEvent event) {
        // The modal appears only when the flag handed on through getTacticsList is true; the
        // tactics and spinner are set up either way.
        if (event.canShowModal()) {
            marketOpenListWithTeamView.showMineLiaModal(event.getMyTeamVO());
        }
        marketOpenListWithTeamView.setAllTactics(event.getTacticsVO().getTacticVOList());
        // The spinner entry is chosen by the scheme id of the recovered team, so it matches the
        // team's current tactic.
        marketOpenListWithTeamView.selectSpinner(event.getMyTeamVO().getTeamVO().getSchemeId());
        marketOpenListWithTeamView.setCurrentTacticsVO(event.getTacticCurrentVO());
        marketOpenListWithTeamView.hideProgress();
        marketOpenListWithTeamView.showListContent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadUpdatedBoughtAthlete(UpdatedBoughtAthleteEvent event) {
        marketOpenListWithTeamView.hideProgress();
        // When the event has no items, the athlete list is left as it was, but the safe value,
        // price and button states are still updated.
        if (event.getItems() != null) {
            marketOpenListWithTeamView.updateAthletes(event.getItems());
        }
        marketOpenListWithTeamView.setupSafeValue(event.getUpdatedSafePrice());
        marketOpenListWithTeamView.setupTeamPriceHeader(event.getTeamPrice());
        marketOpenListWithTeamView.shouldEnableButtonSellAllPlayers(event.isEnableButtonSellAllPlayer());
        // A value of 0 opens the mount-team dialog; the same value is then passed to the button
        // state in every case.
        if (event.isEnableButtonMountTeam() == 0)
            marketOpenListWithTeamView.showDialogMountTeam();
        marketOpenListWithTeamView.shouldEnableButtonMountTeam(event.isEnableButtonMountTeam());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadSellAllPlayerEvent(@NonNull SellAllPlayerEvent event) {
        marketOpenListWithTeamView.hideProgress();
        marketOpenListWithTeamView.soldAll();
        marketOpenListWithTeamView.showMessageToast(event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadResponseMessage(@NonNull ResponseMessageVO responseMessageVO) {
        marketOpenListWithTeamView.hideProgress();
        marketOpenListWithTeamView.showListContent();
        marketOpenListWithTeamView.showMessageToast(responseMessageVO.getMessage());
        marketOpenListWithTeamView.shouldEnableButtonMountTeam(2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSellPlayerEvent(@NonNull SellPlayerEvent event) {
        // Closes the loading dialog that sellPlayer opened, then updates the price header and the
        // changed position.
        marketOpenListWithTeamView.hideLoadingDialog();
        marketOpenListWithTeamView.hideProgress();
        marketOpenListWithTeamView.setupTeamPriceHeader(event.getTeamPrice());
        marketOpenListWithTeamView.updateMyTeam(event.getPositionChanged());
        marketOpenListWithTeamView.shouldEnableButtonSellAllPlayers(event.isEnableButtonSellAllPlayer());
        marketOpenListWithTeamView.shouldEnableButtonMountTeam(event.isEnableButtonMountTeam());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadNetworkErrorEvent(ConnectionErrorEventFromChild event) {
        // The view may not be attached yet, so nothing happens in that case; otherwise every kind
        // of busy indicator is cleared before the error screen.
        if (marketOpenListWithTeamView != null) {
            marketOpenListWithTeamView.hideLoadingDialog();
            marketOpenListWithTeamView.hideProgress();
            marketOpenListWithTeamView.hideSwipeRefreshLayout();
            marketOpenListWithTeamView.showErrorScreen(event.getMessage());
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadGenericErrorEvent(GenericErrorEventFromChild event) {
        if (marketOpenListWithTeamView != null) {
            marketOpenListWithTeamView.hideLoadingDialog();
            marketOpenListWithTeamView.hideProgress();
            marketOpenListWithTeamView.hideSwipeRefreshLayout();
            marketOpenListWithTeamView.showErrorScreen(event.getMessage());
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadHttpErrorEvent(HttpErrorEventFromChild event) {
        if (marketOpenListWithTeamView != null) {
            marketOpenListWithTeamView.hideLoadingDialog();
            marketOpenListWithTeamView.hideProgress();
            marketOpenListWithTeamView.hideSwipeRefreshLayout();
            marketOpenListWithTeamView.showErrorScreen(event.getMessage());
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadConflictEvent(HttpConflictEventFromChild event) {
        if (marketOpenListWithTeamView != null) {
            marketOpenListWithTeamView.hideLoadingDialog();
            marketOpenListWithTeamView.hideProgress();
            marketOpenListWithTeamView.hideSwipeRefreshLayout();
            marketOpenListWithTeamView.showErrorScreen(event.getMessage());
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadUnauthorizedErrorEvent(UnauthorizedErrorEventFromChild event) {
        // Unlike the four error handlers above, this one has no null check on the view.
        marketOpenListWithTeamView.hideLoadingDialog();
        marketOpenListWithTeamView.hideProgress();
        marketOpenListWithTeamView.hideSwipeRefreshLayout();
        marketOpenListWithTeamView.showUnauthorizedException(event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRequiredUpgradeEvent(RequiredUpgradeEventFromChild event) {
        // Swipe refresh is re-enabled and the list is shown before the upgrade screen is
        // displayed.
        marketOpenListWithTeamView.hideSwipeRefreshLayout();
        marketOpenListWithTeamView.hideProgress();
        marketOpenListWithTeamView.enableSwipeRefreshLayout();
        marketOpenListWithTeamView.showListContent();
        marketOpenListWithTeamView.showRequiredUpgradeScreen(event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketInUpdateFromChildEvent(MarketInUpdateFromChildEvent event) {
        marketOpenListWithTeamView.hideLoadingDialog();
        marketOpenListWithTeamView.hideProgress();
        marketOpenListWithTeamView.hideSwipeRefreshLayout();
        marketOpenListWithTeamView.enableSwipeRefreshLayout();
        marketOpenListWithTeamView.showListContent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketUnderMaintenanceFromChildEvent(MarketUnderMaintenanceFromChildEvent event) {
        marketOpenListWithTeamView.hideLoadingDialog();
        marketOpenListWithTeamView.hideProgress();
        marketOpenListWithTeamView.hideSwipeRefreshLayout();
        marketOpenListWithTeamView.enableSwipeRefreshLayout();
        marketOpenListWithTeamView.showListContent();
        marketOpenListWithTeamView.redirectToMarketMaintenanceAndTesting();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketGameOverEvent(MarketGameOverEvent event) {
        marketOpenListWithTeamView.hideLoadingDialog();
        marketOpenListWithTeamView.hideProgress();
        marketOpenListWithTeamView.hideSwipeRefreshLayout();
        marketOpenListWithTeamView.enableSwipeRefreshLayout();
        marketOpenListWithTeamView.showListContent();
        marketOpenListWithTeamView.setupGameOverHeader();
    }
}
