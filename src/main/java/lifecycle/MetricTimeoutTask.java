/*
 * A Runnable posted with a delay for one metric when a state is entered. When it runs, it reports
 * a timeout unless an earlier timeout or the last state has set timedOut, or the metric has been
 * set in the meantime. On a timeout it notifies every listener, clears every pending task on the
 * metric handler and sets timedOut. Any later task returns at its first check while that flag
 * stays set.
 */
package lifecycle;

import android.os.Handler;

import java.util.EnumSet;
import java.util.Iterator;

public final class MetricTimeoutTask implements Runnable {
    public final Enum metric;
    public final LifecycleStateTracker tracker;
    public final MetricTimeoutWatcher watcher;

    public MetricTimeoutTask(MetricTimeoutWatcher metricTimeoutWatcher, LifecycleStateTracker lifecycleStateTracker, Enum metric) {
        this.watcher = metricTimeoutWatcher;
        this.tracker = lifecycleStateTracker;
        this.metric = metric;
    }

    @Override
    public final void run() {
        MetricTimeoutWatcher metricTimeoutWatcher = this.watcher;
        // Set by an earlier timeout or by reaching the last state. Stale tasks exit here.
        if (metricTimeoutWatcher.timedOut) {
            return;
        }
        LifecycleStateTracker lifecycleStateTracker = this.tracker;
        EnumSet enumSet = lifecycleStateTracker.enabledMetrics;
        Enum metric = this.metric;
        if (enumSet.contains(metric)) {
            return;
        }
        Object[] objArr = {metric.name(), ((TimeoutMetric) metric).getTimeoutMs()};
        metricTimeoutWatcher.logger.log(2, "Metric {} timed out after {} ms", objArr);
        Iterator it = lifecycleStateTracker.listeners.iterator();
        while (it.hasNext()) {
            ((TrackerListener) it.next()).onMetricTimeout(metric);
        }
        Handler handler = metricTimeoutWatcher.handler;
        // Passing null removes every callback and message on this handler, including the pending
        // timeouts of other metrics.
        handler.removeCallbacksAndMessages(null);
        metricTimeoutWatcher.timedOut = true;
    }
}
