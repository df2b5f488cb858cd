package br.com.ralratro.cartolafc.domain;

/**
 * Single entry point for fetching the market status for a given origin.
 */
public interface MarketStatusService {

    void recoverMarketStatus(int origin);
}
