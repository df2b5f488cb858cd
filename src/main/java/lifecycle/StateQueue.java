/*
 * Holds the queue of states waiting to be applied, together with the Handler that runs
 * StateProcessingTask and its logger. evaluatePendingState appends to the tail, and each task pops
 * from the head.
 */
package lifecycle;

import android.os.Handler;

import java.util.concurrent.LinkedBlockingDeque;

import logging.LogRecord;

public final class StateQueue<S extends Enum<S> & MetricsProvider<M>, M extends Enum<M> & TimeoutMetric> {
    public final Handler handler;
    public final LogRecord logger;
    public final LinkedBlockingDeque queue = new LinkedBlockingDeque<>();

    public StateQueue(Handler handler, LogRecord logger) {
        this.handler = handler;
        this.logger = logger;
    }

}
