/*
 * Runs periodic work on a single daemon thread named horizon-ticker. start marks the ticker
 * running and schedules a TickerTask INTERVAL milliseconds ahead, passing it this ticker and the
 * interval so it can schedule the next. stop only clears running and cancels nothing already
 * queued.
 */
package com.selvoro.horizonclient.ticker;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A ticker on one background thread: once started, onTick runs every INTERVAL milliseconds (each
 * {@link TickerTask} schedules the next) until stop.
 */
public final class TickerThread implements Ticker {

    public static final long INTERVAL = 3000L;

    /**
     * Volatile, so a read on the ticker thread sees a stop() made on another thread without
     * locking.
     */
    public volatile boolean running;
    public Function0<Unit> onTick = () -> Unit.INSTANCE;

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "horizon-ticker");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public synchronized void start() throws TickerAlreadyRunningException {
        // A second start without a stop throws instead of scheduling another task; after stop,
        // start works again.
        if (running) {
            throw new TickerAlreadyRunningException();
        }
        running = true;
        schedule(INTERVAL);
    }

    @Override
    public synchronized void stop() {
        running = false;
    }

    public void schedule(long interval) {
        executor.schedule(new TickerTask(this, interval), interval, TimeUnit.MILLISECONDS);
    }
}
