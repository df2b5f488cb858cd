/*
 * Shares one Handler, one logger and the timedOut flag between StateProcessingTask, which arms
 * metric timeouts, and MetricTimeoutTask, which fires them.
 */
package lifecycle;

import android.os.Handler;

import logging.LogRecord;

public final class MetricTimeoutWatcher<S extends Enum<S> & MetricsProvider<M>, M extends Enum<M> & TimeoutMetric> {
    public boolean timedOut;
    public final Handler handler;
    public final LogRecord logger;

    public MetricTimeoutWatcher(Handler handler, LogRecord logger) {
        this.handler = handler;
        this.logger = logger;
    }

}
