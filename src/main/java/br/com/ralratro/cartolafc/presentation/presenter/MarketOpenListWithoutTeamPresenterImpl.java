/*
 * Links the open-market team list screen to the market-open service. User actions such as selling
 * one or all players, mounting the team, changing tactics and opening a position in the market are
 * passed to marketOpenService. Results come back through the @Subscribe handlers, which EventBus
 * runs on the main thread, and these update the attached view. attachView must run first because
 * almost every method uses the stored view, and register/unregister must bracket the screen's
 * active period so this presenter and the service join and leave the bus together. The
 * market-status handlers refresh the header or redirect, and each one records a status label in
 * tracking dimension 3.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.domain.MarketOpenService;
import br.com.ralratro.cartolafc.domain.MarketOpenServiceImpl;
import br.com.ralratro.cartolafc.domain.ScoutService;
import br.com.ralratro.cartolafc.domain.ScoutServiceImpl;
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
import br.com.ralratro.cartolafc.model.event.RequiredUpgradeEvent;
import br.com.ralratro.cartolafc.model.event.SellAllPlayerEvent;
import br.com.ralratro.cartolafc.model.event.SellPlayerEvent;
import br.com.ralratro.cartolafc.model.event.TacticChangeEvent;
import br.com.ralratro.cartolafc.model.event.TacticValidEvent;
import br.com.ralratro.cartolafc.model.event.TacticsChangedWithTeamEvent;
import br.com.ralratro.cartolafc.model.event.TacticsListEvent;
import br.com.ralratro.cartolafc.model.event.UnauthorizedErrorEventFromChild;
import br.com.ralratro.cartolafc.model.event.UpdatedBoughtAthleteEvent;
import br.com.ralratro.cartolafc.presentation.ui.fragment.MarketOpenListWithoutTeamView;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;

import static org.greenrobot.eventbus.ThreadMode.MAIN;

@EBean
public class MarketOpenListWithoutTeamPresenterImpl extends BasePresenterImpl implements MarketOpenListWithoutTeamPresenter {

    /**
     * Null until attachView runs. Only the network, generic, HTTP and conflict error handlers
     * check for null before using it.
     */
    private MarketOpenListWithoutTeamView marketOpenListWithoutTeamView;

    @Bean(MarketOpenServiceImpl.class)
    MarketOpenService marketOpenService;

    @Bean(ScoutServiceImpl.class)
    ScoutService scoutService;

    /**
     * Keeps the view and then sets up the swipe refresh, the recycler and the tactic spinner. Call
     * it before register or any request, because the handlers use the view without checking for
     * null.
     */
    @Override
    public void attachView(@NonNull MarketOpenListWithoutTeamView view) {
        marketOpenListWithoutTeamView = view;
        marketOpenListWithoutTeamView.setupSwipeRefreshLayout();
        marketOpenListWithoutTeamView.setupRecyclerView();
        marketOpenListWithoutTeamView.setupSpinner();
    }

    /**
     * Has no guard of its own, unlike MarketOpenPresenterImpl. It must be paired with unregister,
     * because EventBus rejects a second register of the same subscriber.
     */
    @Override
    public void register() {
        bus.getService().register(this);
        marketOpenService.register();
    }

    /**
     * Removes this presenter from the bus and releases the service. After this no further results
     * reach the view.
     */
    @Override
    public void unregister() {
        bus.getService().unregister(this);
        marketOpenService.unregister();
    }

    @Override
    public void getMySavedTeam() {
        marketOpenService.getMySavedTeam(false);
    }

    /**
     * The loading dialog opened here is closed by onSellPlayerEvent, or by one of the error or
     * unauthorized handlers.
     */
    @Override
    public void sellPlayer(int titularSaved, AthleteVO athleteVO, int position, double safePrice) {
        marketOpenListWithoutTeamView.showLoadingDialog();
        marketOpenService.sellPlayer(titularSaved, athleteVO, position, safePrice);
    }

    @Override
    public void sellAllPlayer() {
        marketOpenService.sellAllPlayer();
    }

    @Override
    public void mountTeam(List<AthleteVO> athletesList) {
        marketOpenService.mountTeam(athletesList);
    }

    /**
     * Asks the view for the market status, not the service. The status then arrives through the
     * MarketOpenFromChild, MarketClosedFromChild and similar handlers.
     */
    @Override
    public void getMarketStatus() {
        marketOpenListWithoutTeamView.getMarketStatusFromChild();
    }

    /**
     * The only synchronous call here. It returns the service's result for this price and price sum
     * unchanged.
     */
    @Override
    public double recoverSafeValue(double price, double sumPrices) {
        return marketOpenService.recoverSafeValue(price, sumPrices);
    }

    @Override
    public void updateMyTeamWithBoughtPlayer(BoughtPlayersVO boughtPlayersVO, List<AthleteVO> athletesList) {
        marketOpenService.updateMyTeamWithBoughtPlayer(boughtPlayersVO, athletesList);
    }

    /**
     * Shows the progress indicator before the request. onLoadRecoverMyTeamEvent, the other success
     * handlers and the error handlers hide it again.
     */
    @Override
    public void getTactics() {
        marketOpenListWithoutTeamView.showProgress();
        marketOpenService.getTactics();
    }

    @Override
    public void validateTacticsChange(TacticVO tacticNextVO, List<AthleteVO> athleteVOList) {
        marketOpenService.validateTacticsChange(tacticNextVO, athleteVOList);
    }

    @Override
    public void clearMyTeamOfDisk() {
        marketOpenService.clearMyTeamOfDisk();
    }

    @Override
    public void getRemainingPositions(int formationId, List<AthleteVO> athletesList, int position) {
        marketOpenService.getRemainingPositions(formationId, athletesList, position);
    }

    /**
     * Hides the list and shows progress while the service rebuilds the team for the new tactic.
     * onTacticsChangedWithTeamEvent shows the list again.
     */
    @Override
    public void changeTactics(List<AthleteVO> athleteVOList, TacticVO tacticNextVO) {
        marketOpenListWithoutTeamView.hideListContent();
        marketOpenListWithoutTeamView.showProgress();
        marketOpenService.changeTactics(athleteVOList, tacticNextVO);
    }

    /**
     * Same as the overload above, but sends only the new tactic and no athlete list to the
     * service.
     */
    @Override
    public void changeTactics(TacticVO tacticNextVO) {
        marketOpenListWithoutTeamView.hideListContent();
        marketOpenListWithoutTeamView.showProgress();
        marketOpenService.changeTactics(tacticNextVO);
    }

    /**
     * Calls removeChildScouts on every section before the attention dialog gets the sections, the
     * players left and the total to be sold.
     */
    @Subscribe(threadMode = MAIN)
    public void onTacticChangeEvent(TacticChangeEvent tacticChangeEvent) {
        List<SectionPlayersVO> mListSectionPlayers =  tacticChangeEvent.getSectionPlayersList();

        for (SectionPlayersVO sectionPlayersVO : mListSectionPlayers) {
            sectionPlayersVO.removeChildScouts();
        }

        marketOpenListWithoutTeamView.showTacticAttentionDialog(
                tacticChangeEvent.getLeftPlayers(),
                tacticChangeEvent.getSectionPlayersList(),
                tacticChangeEvent.getTotalToBeSold()
        );
    }

    /**
     * Called when the tactic change passed validation. The view then carries out the change.
     */
    @Subscribe(threadMode = MAIN)
    public void onTacticValidEvent(TacticValidEvent tacticValidEvent) {
        marketOpenListWithoutTeamView.changeTactics();
    }

    /**
     * Marks the whole team as sold and applies the sell-all button state carried by the event.
     */
    @Subscribe(threadMode = MAIN)
    public void onLoadSellAllPlayerEvent(@NonNull SellAllPlayerEvent sellAllPlayerEvent) {
        marketOpenListWithoutTeamView.soldAll();
        marketOpenListWithoutTeamView.shouldEnableButtonSellAllPlayers(sellAllPlayerEvent.isEnableButtonSellAllPlayer());
    }

    /**
     * Closes the dialog opened by sellPlayer. It then refreshes the team price, redraws the row at
     * the changed position and applies both button states.
     */
    @Subscribe(threadMode = MAIN)
    public void onSellPlayerEvent(@NonNull SellPlayerEvent sellPlayerEvent) {
        marketOpenListWithoutTeamView.hideLoadingDialog();
        marketOpenListWithoutTeamView.setupTeamPriceValue(sellPlayerEvent.getTeamPrice());
        marketOpenListWithoutTeamView.updateMyTeam(sellPlayerEvent.getPositionChanged());
        marketOpenListWithoutTeamView.shouldEnableButtonSellAllPlayers(sellPlayerEvent.isEnableButtonSellAllPlayer());
        marketOpenListWithoutTeamView.shouldEnableButtonMountTeam(sellPlayerEvent.isEnableButtonMountTeam());
    }

    /**
     * Replaces the list only when the event has items. Safe value, team price and button states
     * are applied either way.
     */
    @Subscribe(threadMode = MAIN)
    public void onLoadUpdatedBoughtAthlete(@NonNull UpdatedBoughtAthleteEvent updatedBoughtAthleteEvent) {
        if (updatedBoughtAthleteEvent.getItems() != null) {
            marketOpenListWithoutTeamView.showAllItems(updatedBoughtAthleteEvent.getItems());
        }

        marketOpenListWithoutTeamView.setupSafeValue(updatedBoughtAthleteEvent.getUpdatedSafePrice());
        marketOpenListWithoutTeamView.setupTeamPriceValue(updatedBoughtAthleteEvent.getTeamPrice());
        marketOpenListWithoutTeamView.shouldEnableButtonSellAllPlayers(updatedBoughtAthleteEvent.isEnableButtonSellAllPlayer());

        // When the mount-team flag is 0, the dialog is shown before that same flag is applied to
        // the button.
        if (updatedBoughtAthleteEvent.isEnableButtonMountTeam() == 0) {
            marketOpenListWithoutTeamView.showDialogMountTeam();
        }

        marketOpenListWithoutTeamView.shouldEnableButtonMountTeam(updatedBoughtAthleteEvent.isEnableButtonMountTeam());
    }

    /**
     * Sets the header label and closing date only when both are non-null and non-empty, so a
     * partial event leaves the old header text in place. The rest of the method always runs.
     */
    @Override
    @Subscribe(threadMode = MAIN)
    public void onLoadMarketOpenFromChild(MarketOpenFromChild event) {
        String label = event.getLabel();
        String closedDate = event.getClosedDate();

        if (label != null && !label.isEmpty() && closedDate != null && !closedDate.isEmpty()) {
            marketOpenListWithoutTeamView.setupLabelMarketStatusHeader(label);
            marketOpenListWithoutTeamView.setupClosedDateMarketStatusHeader(closedDate);
        }

        // Every market-status handler first hides the refresh spinner and then turns swipe refresh
        // back on, so the user can pull to refresh again.
        marketOpenListWithoutTeamView.hideSwipeRefreshLayout();
        marketOpenListWithoutTeamView.enableSwipeRefreshLayout();
        marketOpenListWithoutTeamView.setupIsOpen(true);
        marketOpenListWithoutTeamView.setupMarketOpenHeader();
        marketOpenListWithoutTeamView.setMarketStatus(event.getMarketStatusVO());
        marketOpenListWithoutTeamView.checkMarketStatusChange();
        trackingService.addDimension(3, "mercado aberto");
    }

    /**
     * Redirects to the closed-market view before marking the market as not open.
     */
    @Override
    @Subscribe(threadMode = MAIN)
    public void onLoadMarketClosedFromChild(MarketClosedFromChild event) {
        marketOpenListWithoutTeamView.hideSwipeRefreshLayout();
        marketOpenListWithoutTeamView.enableSwipeRefreshLayout();
        marketOpenListWithoutTeamView.marketOpenRedirectToMarketClosed();
        marketOpenListWithoutTeamView.setupIsOpen(false);
        trackingService.addDimension(3, "mercado fechado");
    }

    @Override
    @Subscribe(threadMode = MAIN)
    public void onLoadMarketInUpdateFromChildEvent(MarketInUpdateFromChildEvent event) {
        marketOpenListWithoutTeamView.hideSwipeRefreshLayout();
        marketOpenListWithoutTeamView.enableSwipeRefreshLayout();
        marketOpenListWithoutTeamView.redirectToMarketInUpdate();
        trackingService.addDimension(3, "mercado em atualização");
    }

    @Override
    @Subscribe(threadMode = MAIN)
    public void onLoadMarketUnderMaintenanceFromChildEvent(MarketUnderMaintenanceFromChildEvent event) {
        marketOpenListWithoutTeamView.hideSwipeRefreshLayout();
        marketOpenListWithoutTeamView.enableSwipeRefreshLayout();
        marketOpenListWithoutTeamView.redirectToMarketMaintenanceAndTesting();
        trackingService.addDimension(3, "mercado em manutenção");
    }

    @Override
    @Subscribe(threadMode = MAIN)
    public void onLoadMarketGameOverEvent(MarketGameOverEvent event) {
        marketOpenListWithoutTeamView.hideSwipeRefreshLayout();
        marketOpenListWithoutTeamView.enableSwipeRefreshLayout();
        marketOpenListWithoutTeamView.setupEndGameHeader();
        trackingService.addDimension(3, "fim de temporada");
    }

    /**
     * A null team is ignored completely, so the progress indicator stays visible.
     */
    @Subscribe(threadMode = MAIN)
    public void onLoadRecoverMyTeamEvent(@NonNull RecoverMyTeamEvent recoverMyTeamEvent) {
        MyTeamVO myTeamVO = recoverMyTeamEvent.getMyTeamVO();

        if (myTeamVO != null) {
            // Formats the athletes before they are shown. If the athlete list is null, the list,
            // progress and mount button are left alone, but the price, safe value and tactics
            // request below still run.
            if (myTeamVO.getAthletesList() != null) {
                marketOpenService.formatAthletesList(myTeamVO.getAthletesList());
                marketOpenListWithoutTeamView.hideProgress();
                marketOpenListWithoutTeamView.showAllItems(myTeamVO.getAthletesList());
                marketOpenListWithoutTeamView.shouldEnableButtonMountTeam(recoverMyTeamEvent.isEnableButtonMountTeam());
            }

            marketOpenListWithoutTeamView.setupTeamPriceValue(recoverMyTeamEvent.getTeamPrice());
            marketOpenListWithoutTeamView.setupSafeValue(myTeamVO.getSafePrice());
            marketOpenService.getTacticsList(recoverMyTeamEvent.canShowModal(), myTeamVO);
        }
    }

    /**
     * Fills the spinner before selecting the team's scheme id in it, so the entry being selected
     * is already there. It then shows the list and stores the current tactic.
     */
    @Subscribe(threadMode = MAIN)
    public void onLoadTacticsListEvent(TacticsListEvent tacticsListEvent) {
        marketOpenListWithoutTeamView.setAllTactics(tacticsListEvent.getTacticsVO().getTacticVOList());
        marketOpenListWithoutTeamView.selectSpinner(tacticsListEvent.getMyTeamVO().getTeamVO().getSchemeId());
        marketOpenListWithoutTeamView.showListContent();
        marketOpenListWithoutTeamView.setCurrentTacticsVO(tacticsListEvent.getTacticCurrentVO());
    }

    /**
     * The network, generic, HTTP and conflict errors are handled the same way. Each closes the
     * loading dialog and the progress indicator and then shows the event's message on the error
     * screen.
     */
    @Override
    @Subscribe(threadMode = MAIN)
    public void onLoadNetworkErrorEvent(ConnectionErrorEventFromChild errorEventChild) {
        if (marketOpenListWithoutTeamView != null) {
            marketOpenListWithoutTeamView.hideLoadingDialog();
            marketOpenListWithoutTeamView.hideProgress();
            marketOpenListWithoutTeamView.showErrorScreen(errorEventChild.getMessage());
        }
    }

    @Override
    @Subscribe(threadMode = MAIN)
    public void onLoadGenericErrorEvent(GenericErrorEventFromChild genericErrorEventFromChild) {
        if (marketOpenListWithoutTeamView != null) {
            marketOpenListWithoutTeamView.hideLoadingDialog();
            marketOpenListWithoutTeamView.hideProgress();
            marketOpenListWithoutTeamView.showErrorScreen(genericErrorEventFromChild.getMessage());
        }
    }

    @Override
    @Subscribe(threadMode = MAIN)
    public void onLoadHttpErrorEvent(HttpErrorEventFromChild httpErrorEventFromChild) {
        if (marketOpenListWithoutTeamView != null) {
            marketOpenListWithoutTeamView.hideLoadingDialog();
            marketOpenListWithoutTeamView.hideProgress();
            marketOpenListWithoutTeamView.showErrorScreen(httpErrorEventFromChild.getMessage());
        }
    }

    @Override
    @Subscribe(threadMode = MAIN)
    public void onLoadConflictEvent(HttpConflictEventFromChild httpConflictEventFromChild) {
        if (marketOpenListWithoutTeamView != null) {
            marketOpenListWithoutTeamView.hideLoadingDialog();
            marketOpenListWithoutTeamView.hideProgress();
            marketOpenListWithoutTeamView.showErrorScreen(httpConflictEventFromChild.getMessage());
        }
    }

    /**
     * Closes only the loading dialog, not the progress indicator, before showing the unauthorized
     * message.
     */
    @Override
    @Subscribe(threadMode = MAIN)
    public void onLoadUnauthorizedErrorEvent(UnauthorizedErrorEventFromChild event) {
        marketOpenListWithoutTeamView.hideLoadingDialog();
        marketOpenListWithoutTeamView.showUnauthorizedException(event.getMessage());
    }

    /**
     * Opens the market screen for the chosen position, passing the position id, the list position
     * and the positions still to fill.
     */
    @Subscribe(threadMode = MAIN)
    public void onMarketRemainingPositionsEvent(MarketRemainingPositionsEvent remainingPositionsEvent) {
        marketOpenListWithoutTeamView.redirectToMarketActivity(
                remainingPositionsEvent.getPositionId(),
                remainingPositionsEvent.getPosition(),
                remainingPositionsEvent.getRemainingPositions()
        );
    }

    /**
     * Called after a successful save. It shows the message, shows the list again and sets the
     * mount-team button to state 2.
     */
    @Subscribe(threadMode = MAIN)
    public void onLoadResponseMessage(@NonNull ResponseMessageVO responseMessageVO) {
        marketOpenListWithoutTeamView.showSuccessToastMessage(responseMessageVO.getMessage());
        marketOpenListWithoutTeamView.hideProgress();
        marketOpenListWithoutTeamView.showListContent();
        marketOpenListWithoutTeamView.shouldEnableButtonMountTeam(2);
    }

    @Subscribe(threadMode = MAIN)
    public void onLoadRequiredUpgradeEvent(RequiredUpgradeEvent requiredUpgradeEvent) {
        marketOpenListWithoutTeamView.hideProgress();
        marketOpenListWithoutTeamView.showRequiredUpgradeScreen(requiredUpgradeEvent.getMessage());
    }

    /**
     * Ends a changeTactics call: it applies the new team and tactic, shows the list that
     * changeTactics hid, confirms the change and refreshes the safe value and team price.
     */
    @Subscribe(threadMode = MAIN)
    public void onTacticsChangedWithTeamEvent(@NonNull TacticsChangedWithTeamEvent tacticsChangedWithTeamEvent) {
        marketOpenListWithoutTeamView.updateTactics(tacticsChangedWithTeamEvent.getTeamVOList(), tacticsChangedWithTeamEvent.getTacticVO());
        marketOpenListWithoutTeamView.hideProgress();
        marketOpenListWithoutTeamView.showListContent();
        marketOpenListWithoutTeamView.showSuccessSchemeChange();
        marketOpenListWithoutTeamView.setupSafeValue(tacticsChangedWithTeamEvent.getSafePrice());
        marketOpenListWithoutTeamView.setupTeamPriceValue(tacticsChangedWithTeamEvent.getTeamPrice());
    }

}
