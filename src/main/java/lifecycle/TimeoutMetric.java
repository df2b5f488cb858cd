/*
 * Metric contract in which getTimeoutMs gives a delay in milliseconds. Null or a non-positive
 * value arms no timeout.
 */
package lifecycle;

public interface TimeoutMetric {
    Integer getTimeoutMs();

}
