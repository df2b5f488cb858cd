/*
 * Declares five main-thread handlers, one per market state event: open, closed, under maintenance,
 * game over and in update.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.model.entities.MarketClosedFromChild;
import br.com.ralratro.cartolafc.model.entities.MarketOpenFromChild;
import br.com.ralratro.cartolafc.model.event.MarketGameOverEvent;
import br.com.ralratro.cartolafc.model.event.MarketInUpdateFromChildEvent;
import br.com.ralratro.cartolafc.model.event.MarketUnderMaintenanceFromChildEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public interface MarketStatusChild {

    /**
     * Each handler takes exactly one event type, so an implementer gets a separate callback for
     * every market state instead of one shared handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    void onLoadMarketOpenFromChild(MarketOpenFromChild event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    void onLoadMarketClosedFromChild(MarketClosedFromChild event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    void onLoadMarketUnderMaintenanceFromChildEvent(MarketUnderMaintenanceFromChildEvent event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    void onLoadMarketGameOverEvent(MarketGameOverEvent event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    void onLoadMarketInUpdateFromChildEvent(MarketInUpdateFromChildEvent event);
}
