/*
 * Drives the open-market container screen. After attachView sets the toolbar title and header,
 * getMyTeam shows progress and passes the team to marketOpenService. The handler for the with-team
 * or without-team event then hides progress and adds the matching list fragment. Registration on
 * the bus is guarded by a flag, so repeated register or unregister calls do nothing. Error events
 * hide progress and show the error or unauthorized screen.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.domain.MarketOpenService;
import br.com.ralratro.cartolafc.domain.MarketOpenServiceImpl;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.event.ConnectionErrorEventFromChild;
import br.com.ralratro.cartolafc.model.event.GenericErrorEventFromChild;
import br.com.ralratro.cartolafc.model.event.HttpConflictEventFromChild;
import br.com.ralratro.cartolafc.model.event.HttpErrorEventFromChild;
import br.com.ralratro.cartolafc.model.event.ShowMarketOpenWithTeamEvent;
import br.com.ralratro.cartolafc.model.event.ShowMarketOpenWithoutTeamEvent;
import br.com.ralratro.cartolafc.model.event.UnauthorizedErrorEventFromChild;
import br.com.ralratro.cartolafc.presentation.ui.fragment.MarketOpenView;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;

import static org.greenrobot.eventbus.ThreadMode.MAIN;

@EBean
public class MarketOpenPresenterImpl extends BasePresenterImpl implements MarketOpenPresenter {

    /**
     * Makes register and unregister idempotent. A repeated register never reaches EventBus twice,
     * and an unregister without a matching register does nothing.
     */
    private boolean isRegistered = false;

    @Bean(MarketOpenServiceImpl.class)
    MarketOpenService marketOpenService;

    private MarketOpenView marketOpenView;

    /**
     * Sets the toolbar title and header as soon as the view is attached. Call it before getMyTeam,
     * which uses the view.
     */
    @Override
    public void attachView(@NonNull MarketOpenView view) {
        marketOpenView = view;
        marketOpenView.setTitleToolbar();
        marketOpenView.showHeader();
    }

    @Override
    public void register() {
        if (!isRegistered) {
            isRegistered = true;
            bus.getService().register(this);
            marketOpenService.register();
        }
    }

    @Override
    public void unregister() {
        if (isRegistered) {
            isRegistered = false;
            bus.getService().unregister(this);
            marketOpenService.unregister();
        }
    }

    /**
     * Shows progress before the request. Each of the two fragment handlers hides it again, and so
     * does each error handler that reaches the view.
     */
    @Override
    public void getMyTeam(MyTeamVO myTeamVO) {
        marketOpenView.showProgress();
        marketOpenService.getMyTeam(myTeamVO);
    }

    @Override
    public void sendScreen() {
        // Reports a fixed screen path to the tracking service.
        trackingService.sendScreen("#/escalacao-e-mercado/escalacao/");
    }

    /**
     * Handles ShowMarketOpenWithoutTeamEvent, whatever the method name says. It hides progress,
     * adds the list fragment for the no-team case and then shows the market view.
     */
    @Subscribe(threadMode = MAIN)
    public void onShowMarketClosedWithoutTeam(@NonNull ShowMarketOpenWithoutTeamEvent showMarketOpenWithoutTeamEvent) {
        marketOpenView.hideProgress();
        marketOpenView.addMarketOpenListFragmentWithoutTeam();
        marketOpenView.showViewMarketOpen();
    }

    /**
     * Handles ShowMarketOpenWithTeamEvent in the same order, but adds the with-team list fragment.
     */
    @Subscribe(threadMode = MAIN)
    public void onShowMarketClosedWithTeam(@NonNull ShowMarketOpenWithTeamEvent showMarketOpenWithTeamEvent) {
        marketOpenView.hideProgress();
        marketOpenView.addMarketOpenListFragmentWithTeam();
        marketOpenView.showViewMarketOpen();
    }

    /**
     * The network, generic and HTTP error handlers here only hide progress and show the message.
     * This presenter opens no loading dialog to close.
     */
    @Override
    @Subscribe(threadMode = MAIN)
    public void onLoadNetworkErrorEvent(ConnectionErrorEventFromChild errorEventChild) {
        if (marketOpenView != null) {
            marketOpenView.hideProgress();
            marketOpenView.showErrorScreen(errorEventChild.getMessage());
        }
    }

    @Override
    @Subscribe(threadMode = MAIN)
    public void onLoadGenericErrorEvent(GenericErrorEventFromChild genericErrorEventFromChild) {
        if (marketOpenView != null) {
            marketOpenView.hideProgress();
            marketOpenView.showErrorScreen(genericErrorEventFromChild.getMessage());
        }
    }

    @Override
    @Subscribe(threadMode = MAIN)
    public void onLoadHttpErrorEvent(HttpErrorEventFromChild httpErrorEventFromChild) {
        if (marketOpenView != null) {
            marketOpenView.hideProgress();
            marketOpenView.showErrorScreen(httpErrorEventFromChild.getMessage());
        }
    }

    @Override
    @Subscribe(threadMode = MAIN)
    public void onLoadConflictEvent(HttpConflictEventFromChild httpConflictEventFromChild) {

    }

    @Override
    @Subscribe(threadMode = MAIN)
    public void onLoadUnauthorizedErrorEvent(UnauthorizedErrorEventFromChild event) {
        marketOpenView.hideProgress();
        marketOpenView.showUnauthorizedException(event.getMessage());
    }

}
