/*
 * Accepts one tracking event as three strings plus a nullable Boolean.
 */
package app.callbacks;

public interface TrackingSink {
    void sendEvent(String event, String category, String value, Boolean metadata);
}
