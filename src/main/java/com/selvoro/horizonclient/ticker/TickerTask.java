/*
 * While the ticker's running flag is set, invokes onTick and then asks the ticker to schedule
 * again with interval; once running is false it neither ticks nor reschedules.
 */
package com.selvoro.horizonclient.ticker;

public final class TickerTask implements Runnable {

    public final TickerThread ticker;
    public final long interval;

    public TickerTask(TickerThread ticker, long interval) {
        this.ticker = ticker;
        this.interval = interval;
    }

    @Override
    public final void run() {
        if (ticker.running) {
            ticker.onTick.invoke();
            ticker.schedule(interval);
        }
    }
}
