/*
 * One-method callback through which an implementer receives a market status as a plain int.
 */
package br.com.ralratro.cartolafc.market.repository.service;

public interface MarketCallback {
    void onMarketUpdate(int marketStatus);
}
