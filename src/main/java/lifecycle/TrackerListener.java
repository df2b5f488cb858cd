/*
 * Receives metric timeouts from MetricTimeoutTask, and state changes together with the previous
 * state from StateProcessingTask.
 */
package lifecycle;

public interface TrackerListener<S extends Enum<S> & MetricsProvider<M>, M extends Enum<M> & TimeoutMetric> {
    void onMetricTimeout(M metric);

    void onStateChanged(S state, S previousState);
}
