package br.com.ralratro.cartolafc.domain;

/**
 * Single entry point for fetching the market status for a given origin.
 */
public interface MarketStatusService {

    void recoverMarketStatus(int origin);

    /** Listens on the repository bus until unregister, for a screen that asks from its parent. */
    void register();

    void unregister();

    /** Answers with the older "from parent" events (MarketOpenFromParentEvent and the others). */
    void getMarketStatusFromParent();

    void getMarketStatusFromChild();
}
