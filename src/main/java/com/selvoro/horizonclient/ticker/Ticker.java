/*
 * Start and stop contract; start may throw TickerAlreadyRunningException.
 */
package com.selvoro.horizonclient.ticker;

public interface Ticker {
    public abstract void start() throws TickerAlreadyRunningException;

    public abstract void stop();
}
