/*
 * Tracks an ordered enum of lifecycle states, each of which lists metrics that callers report as
 * set or unset. Callers change metrics with setMetricState and then call evaluatePendingState,
 * which scans the states. If the result differs from currentState, it appends that state to the
 * StateQueue and posts a StateProcessingTask. That task later updates currentState, arms metric
 * timeouts and notifies listeners, so currentState lags behind evaluation until the handler runs.
 * The builder fills in any missing watcher, queue or logger with defaults bound to a Handler on
 * the calling thread.
 */
package lifecycle;

import android.os.Handler;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;

import logging.LogRecord;
import logging.LogTags;
import util.SetUtils;

/**
 * S is the state enum, and each constant supplies its metrics through getMetrics. M is the metric
 * enum, and each constant supplies a timeout through getTimeoutMs.
 */
public final class LifecycleStateTracker<S extends Enum<S> & MetricsProvider<M>, M extends Enum<M> & TimeoutMetric> {
    /**
     * The metrics currently reported as set. evaluatePendingState checks state metrics against
     * this set, and MetricTimeoutTask reports no timeout for a metric that is in it.
     */
    public final EnumSet<M> enabledMetrics;
    /**
     * The last state applied by StateProcessingTask. It starts at the first enum constant.
     */
    public S currentState;
    public final LogRecord logger;
    public final MetricTimeoutWatcher<S, M> metricWatcher;
    /**
     * StateProcessingTask notifies these listeners of state changes and MetricTimeoutTask notifies
     * them of timeouts, each from its own handler.
     */
    public final Set<TrackerListener<S, M>> listeners;
    /**
     * When not null, this replaces currentState as the reference point in evaluatePendingState. It
     * is cleared at the end of every evaluation.
     */
    public S pendingState;
    /**
     * The enum constants in declaration order. Index 0 is the initial state, and the last index is
     * the state whose processing stops all timers.
     */
    public final S[] states;
    public final StateQueue<S, M> stateWatcher;
    /**
     * Compared by ordinal in evaluatePendingState to decide whether the scan starts at the first
     * state or at this one.
     */
    public S targetState;

    /**
     * build replaces each collaborator left null with a default that has its own Handler and a
     * logger tagged with the state class's simple name.
     */
    public static final class LifecycleStateTrackerBuilder<S extends Enum<S> & MetricsProvider<M>, M extends Enum<M> & TimeoutMetric> {
        public LogRecord logger;
        public MetricTimeoutWatcher<S, M> metricWatcher;
        public StateQueue<S, M> stateWatcher;

        /**
         * new Handler() binds to the calling thread's Looper, so this must run on a thread that
         * has one or the constructor throws. The metric watcher and the state queue get separate
         * Handlers, so clearing one handler's callbacks leaves the other's tasks in place.
         */
        public final LifecycleStateTracker<S, M> build(Class<S> stateClass, Class<M> metricClass) {
            if (this.metricWatcher == null) {
                Handler handler = new Handler();
                // loads the log registry before the logger is created
                HashSet entries = LogTags.tags;
                LogRecord logRecord = new LogRecord(LifecycleStateTracker.class.getSimpleName(), "LifecycleMetricWatcher:" + stateClass.getSimpleName());
                this.metricWatcher = new MetricTimeoutWatcher<>(handler, logRecord);
            }
            if (this.stateWatcher == null) {
                Handler handler2 = new Handler();
                HashSet entries = LogTags.tags;
                LogRecord logRecord2 = new LogRecord(StateQueue.class.getSimpleName(), "LifecycleStateWatcher:" + stateClass.getSimpleName());
                this.stateWatcher = new StateQueue<>(handler2, logRecord2);
            }
            if (this.logger == null) {
                HashSet entries = LogTags.tags;
                LogRecord logRecord3 = new LogRecord(LifecycleStateTracker.class.getSimpleName(), "LifecycleEvaluator:" + stateClass.getSimpleName());
                this.logger = logRecord3;
            }
            // The builder keeps the defaults it created, so a second build call reuses the same
            // watchers, queue and logger for the new tracker.
            return new LifecycleStateTracker<>(stateClass, metricClass, this.metricWatcher, this.stateWatcher, this.logger);
        }
    }

    public LifecycleStateTracker(Class<S> stateClass, Class<M> metricClass, MetricTimeoutWatcher<S, M> metricTimeoutWatcher, StateQueue<S, M> stateQueue, LogRecord logRecord) {
        // An enum with no constants makes constants[0] throw ArrayIndexOutOfBoundsException.
        S[] constants = stateClass.getEnumConstants();
        this.states = constants;
        // Starts empty, so no metric counts as set until setMetricState adds it.
        this.enabledMetrics = EnumSet.noneOf(metricClass);
        // Current and target both start at the first state, and pendingState starts null, so the
        // first evaluation uses currentState as its reference.
        S initialState = constants[0];
        this.currentState = initialState;
        this.targetState = initialState;
        this.listeners = SetUtils.newSet();
        this.metricWatcher = metricTimeoutWatcher;
        this.stateWatcher = stateQueue;
        this.logger = logRecord;
        this.pendingState = null;
    }

    // Picks the first state, from the start point on, that still has a metric not set;
    // falls back to the last state and queues it when it differs from the current one.
    public final void evaluatePendingState() {
        S[] states = this.states;
        S startState = states[0];
        S evaluatedState = states[states.length - 1];
        // pendingState takes priority over currentState as the reference for this evaluation.
        S referenceState = this.pendingState;
        if (referenceState == null) {
            referenceState = this.currentState;
        }
        // Example: with states A, B, C and D, target B and reference C, the scan starts at B. With
        // reference A it starts at A.
        if (referenceState.ordinal() >= this.targetState.ordinal()) {
            startState = this.targetState;
        }
        // EnumSet.range includes both ends and follows ordinal order, so the scan visits every
        // state from the start through the last one.
        Iterator<S> it = EnumSet.range(startState, evaluatedState).iterator();
        while (true) {
            // Reset for each state. It stays true only when the inner loop stops on a metric that
            // is absent from enabledMetrics.
            boolean hasMissingMetric = true;
            if (!it.hasNext()) {
                break;
            }
            S state = it.next();
            M[] metrics = state.getMetrics();
            // A state with null metrics never stops the scan. It only becomes the candidate, and
            // the loop moves on to the next state.
            if (metrics == null) {
                evaluatedState = state;
            } else {
                M[] stateMetrics = state.getMetrics();
                // An empty metrics array goes straight to the else branch, so it counts as fully
                // set, just like a state whose metrics are all enabled.
                int i = 0;
                while (true) {
                    if (i < stateMetrics.length) {
                        M metric = stateMetrics[i];
                        if (!this.enabledMetrics.contains(metric)) {
                            break;
                        }
                        i++;
                    } else {
                        hasMissingMetric = false;
                        break;
                    }
                }
                // Example: if A's metric m1 is set and B's metric m2 is not, the scan passes A,
                // records B and stops on B. If every metric is set, the last state is the result.
                evaluatedState = state;
                if (hasMissingMetric) {
                    break;
                }
            }
        }
        // Reference comparison is enough because enum constants are singletons. Nothing is queued
        // when the result equals currentState, even if a different state is still waiting in the
        // queue.
        if (evaluatedState != this.currentState) {
            StateQueue<S, M> stateQueue = this.stateWatcher;
            LinkedBlockingDeque linkedBlockingDeque = stateQueue.queue;
            // Skips the add when the newest queued entry is already this state, so repeated
            // evaluations don't queue the same state back to back. An equal entry further back in
            // the queue does not block the add.
            if (linkedBlockingDeque.isEmpty() || linkedBlockingDeque.getLast() != evaluatedState) {
                Object[] objArr = {evaluatedState.getClass().getSimpleName(), evaluatedState.name()};
                stateQueue.logger.log(2, "Adding state: {}.{} to the notification queue", objArr);
                linkedBlockingDeque.add(evaluatedState);
                // One processing task is posted for each added state, and each task pops at most
                // one entry.
                stateQueue.handler.post(new StateProcessingTask(stateQueue, this));
            }
        }
        // Cleared even when nothing was queued, so a pendingState applies to a single evaluation
        // only.
        this.pendingState = null;
    }

    /**
     * Only updates the set and logs. The change affects the state at the next evaluatePendingState
     * call. A metric from a different enum than the set's makes EnumSet throw ClassCastException.
     */
    public final void setMetricState(Enum metric, boolean enabled) {
        EnumSet enumSet = this.enabledMetrics;
        if (enabled) {
            // Adding a metric that is already present, or removing one that is absent, leaves the
            // set unchanged but still logs.
            enumSet.add(metric);
        } else {
            enumSet.remove(metric);
        }
        Object[] objArr = {metric.getClass().getSimpleName(), metric.name(), Boolean.valueOf(enabled)};
        this.logger.log(2, "Metric {}.{} has been set to {}", objArr);
    }

}
