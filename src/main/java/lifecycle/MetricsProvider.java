/*
 * Implemented by state enums to list the metrics each state checks. Null is treated as no metrics.
 */
package lifecycle;

public interface MetricsProvider<M extends Enum<M> & TimeoutMetric> {
    M[] getMetrics();

}
