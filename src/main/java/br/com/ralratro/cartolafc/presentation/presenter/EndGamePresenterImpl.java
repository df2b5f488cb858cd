/*
 * Connects the end-game screen to EndGameService: requests go out through the service, and results
 * come back as event-bus events handled on the main thread. attachView must run before any event
 * arrives, because every handler writes to the stored view. register subscribes both this
 * presenter and the service and unregister undoes both, so the pair follows the screen's
 * lifecycle. Every error event hides the progress and shows the error screen with the event's
 * message, except an unauthorized error, which goes to its own view method.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.domain.EndGameService;
import br.com.ralratro.cartolafc.model.entities.EndGameConfigVO;
import br.com.ralratro.cartolafc.model.entities.EndGameParentVO;
import br.com.ralratro.cartolafc.model.entities.HistoricLeagueVO;
import br.com.ralratro.cartolafc.model.event.ConnectionErrorEvent;
import br.com.ralratro.cartolafc.model.event.EndGameListBuiltEvent;
import br.com.ralratro.cartolafc.model.event.GenericErrorEvent;
import br.com.ralratro.cartolafc.model.event.HttpConflictEvent;
import br.com.ralratro.cartolafc.model.event.HttpErrorEvent;
import br.com.ralratro.cartolafc.model.event.UnauthorizedErrorEvent;
import br.com.ralratro.cartolafc.presentation.ui.activity.EndGameView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EndGamePresenterImpl extends BasePresenterImpl implements EndGamePresenter {

    /**
     * Package-visible so a subclass in this package can assign it; it is null until that happens.
     */
    EndGameService endGameService;

    private EndGameView endGameView;

    @Override
    public void attachView(EndGameView endGameView) {
        this.endGameView = endGameView;
        this.endGameView.setupRecyclerView();
        this.endGameView.showCloseImageFromToolbar();
        this.endGameView.setupToolbarTitle();
        this.endGameView.setupAd();
    }

    @Override
    public void register() {
        // The service is registered alongside the presenter, so its subscriptions start and end
        // with the screen's.
        bus.getService().register(this);
        endGameService.register();
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
        endGameService.unregister();
    }

    @Override
    public void recoverEndGameInfo(EndGameConfigVO endGameConfigVO, ArrayList<EndGameParentVO> parentVOList,
                                   ArrayList<HistoricLeagueVO> historicLeagueVOList) {
        endGameService.recoverEndGameInfo(endGameConfigVO, parentVOList, historicLeagueVOList);
    }

    @Override
    public void recoverEmptyState(EndGameConfigVO endGameConfigVO, ArrayList<EndGameParentVO> parentVOList,
                                  ArrayList<HistoricLeagueVO> historicLeagueVOList) {
        // The empty state hides the close image before asking the service, while
        // recoverEndGameInfo leaves the toolbar as it is.
        this.endGameView.hideCloseImageFromToolbar();
        endGameService.recoverEmptyState(endGameConfigVO, parentVOList, historicLeagueVOList);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndGameListBuilt(EndGameListBuiltEvent event) {
        // The progress is hidden on every build. The adapter is rebuilt only when the event does
        // not ask to keep the current one, so a kept adapter leaves the list untouched.
        this.endGameView.hideProgress();
        if (!event.isKeepAdapter()) {
            this.endGameView.buildRecyclerView(this.endGameView.buildAdapter(event.getParentList(), event.getHistoricLeagueList()));
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadNetworkErrorEvent(ConnectionErrorEvent event) {
        this.endGameView.hideProgress();
        this.endGameView.showErrorScreen(event.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadGenericErrorEvent(GenericErrorEvent event) {
        this.endGameView.hideProgress();
        this.endGameView.showErrorScreen(event.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadHttpErrorEvent(HttpErrorEvent event) {
        this.endGameView.hideProgress();
        this.endGameView.showErrorScreen(event.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadConflictEvent(HttpConflictEvent event) {
        this.endGameView.hideProgress();
        this.endGameView.showErrorScreen(event.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadUnauthorizedErrorEvent(UnauthorizedErrorEvent event) {
        this.endGameView.hideProgress();
        this.endGameView.showUnauthorizedException(event.getMessage());
    }
}
