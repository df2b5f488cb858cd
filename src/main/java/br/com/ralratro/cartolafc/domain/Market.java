/*
 * Declares the callbacks that receive the market closed and market open events.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.model.entities.MarketClosedEvent;
import br.com.ralratro.cartolafc.model.event.MarketOpenEvent;

public interface Market {

    void onLoadMarketClosed(MarketClosedEvent eventResponseMarketClosedEvent);

    void onLoadMarketOpen(MarketOpenEvent eventResponseMarketOpenEvent);
}
