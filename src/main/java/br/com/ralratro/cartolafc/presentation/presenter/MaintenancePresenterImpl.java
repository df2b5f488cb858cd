/*
 * Presents the market-maintenance screen. recoverMarketStatus shows a loading dialog and asks the
 * market-status service for the status. Whichever of the market-open or market-closed events
 * arrives records the market state as a tracking dimension, hides the dialog and sends the user to
 * the home screen. attachView must come before recoverMarketStatus, and register before the reply,
 * because both handlers use view.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.domain.MarketStatusService;
import br.com.ralratro.cartolafc.model.entities.MarketClosedEvent;
import br.com.ralratro.cartolafc.model.event.MarketOpenEvent;
import br.com.ralratro.cartolafc.presentation.ui.activity.MarketMaintenanceView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaintenancePresenterImpl extends BasePresenterImpl implements MaintenancePresenter {

    /**
     * Assigned by MaintenancePresenterImpl_ in its init_.
     */
    MarketStatusService marketStatusService;

    private MarketMaintenanceView view;

    @Override
    public void attachView(MarketMaintenanceView view) {
        this.view = view;
        tracking.sendScreen("#!/mercado-em-manutencao");
    }

    @Override
    public void register() {
        bus.getService().register(this);
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
    }

    @Override
    public void recoverMarketStatus() {
        view.showLoadingDialog();
        // Only a market-open or market-closed event closes this dialog; this class handles no
        // other reply.
        marketStatusService.recoverMarketStatus(10220);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMarketOpen(MarketOpenEvent event) {
        tracking.addDimension("marketId", "mercado aberto");
        view.hideLoadingDialog();
        view.redirectToHome();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMarketClosed(MarketClosedEvent event) {
        tracking.addDimension("marketId", "mercado fechado");
        view.hideLoadingDialog();
        view.redirectToHome();
    }

}
