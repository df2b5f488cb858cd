/*
 * A Runnable that applies one queued state. It pops the head of the StateQueue, makes it the
 * tracker's current state, resets the metric timeouts and tells listeners about the change.
 * Entering the last state cancels all metric timeouts, sets timedOut and clears the state handler.
 * Entering any other state cancels the earlier timeouts and arms a delayed MetricTimeoutTask for
 * each of its metrics that has a positive timeout.
 */
package lifecycle;

import android.os.Handler;

import java.util.Iterator;
import java.util.concurrent.LinkedBlockingDeque;

import logging.LogRecord;

public final class StateProcessingTask implements Runnable {
    public final LifecycleStateTracker tracker;
    public final StateQueue watcher;

    public StateProcessingTask(StateQueue stateQueue, LifecycleStateTracker lifecycleStateTracker) {
        this.watcher = stateQueue;
        this.tracker = lifecycleStateTracker;
    }

    @Override
    public final void run() {
        StateQueue stateQueue = this.watcher;
        boolean isEmpty = stateQueue.queue.isEmpty();
        LogRecord logger = stateQueue.logger;
        // An empty queue only logs and returns, leaving the tracker and its listeners untouched.
        if (isEmpty) {
            logger.log(4, "State queue is empty.");
            return;
        }
        LinkedBlockingDeque linkedBlockingDeque = stateQueue.queue;
        // pop takes the oldest entry, and evaluatePendingState appends at the tail, so states are
        // applied in the order they were queued.
        Enum state = (Enum) linkedBlockingDeque.pop();
        logger.log(2, "Processing state {}", new Object[]{state.name()});
        LifecycleStateTracker lifecycleStateTracker = this.tracker;
        Enum previousState = lifecycleStateTracker.currentState;
        lifecycleStateTracker.currentState = state;
        Enum[] states = lifecycleStateTracker.states;
        Enum lastState = states[states.length - 1];
        MetricTimeoutWatcher metricTimeoutWatcher = lifecycleStateTracker.metricWatcher;
        Handler handler = lifecycleStateTracker.stateWatcher.handler;
        if (state == lastState) {
            metricTimeoutWatcher.handler.removeCallbacksAndMessages(null);
            metricTimeoutWatcher.timedOut = true;
            // Clearing the state handler drops any processing tasks still posted, while entries
            // left in the queue stay there.
            handler.removeCallbacksAndMessages(null);
        } else {
            Handler handler2 = metricTimeoutWatcher.handler;
            // Cancels the previous state's timeouts before arming this state's, so only metrics of
            // the state just entered have pending timeouts.
            handler2.removeCallbacksAndMessages(null);
            Enum[] metrics = ((MetricsProvider) state).getMetrics();
            for (Enum metric : metrics == null ? new Enum[0] : metrics) {
                // Example: timeouts of null, 0 and 5000 arm a single task, which runs 5000 ms
                // later.
                if (((TimeoutMetric) metric).getTimeoutMs() != null && ((TimeoutMetric) metric).getTimeoutMs().intValue() > 0) {
                    Object[] objArr = {metric.name(), state.name()};
                    metricTimeoutWatcher.logger.log(2, "Starting timeout for metric: {} on state: {}", objArr);
                    // timedOut is not cleared here, so after an earlier timeout these tasks still
                    // return at their first check.
                    handler2.postDelayed(new MetricTimeoutTask(metricTimeoutWatcher, lifecycleStateTracker, metric), ((TimeoutMetric) metric).getTimeoutMs().intValue());
                }
            }
        }
        // Listeners run after the timers are set up. They see the new currentState and receive the
        // prior state as previousState.
        Iterator it = lifecycleStateTracker.listeners.iterator();
        while (it.hasNext()) {
            ((TrackerListener) it.next()).onStateChanged(state, previousState);
        }
    }
}
