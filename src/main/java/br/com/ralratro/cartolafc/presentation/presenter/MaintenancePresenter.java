/*
 * Contract for the market-maintenance presenter: attach a MarketMaintenanceView, then ask for the
 * market status.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.presentation.ui.activity.MarketMaintenanceView;

public interface MaintenancePresenter extends Bus.Bind {

    void attachView(MarketMaintenanceView view);

    void recoverMarketStatus();

}
