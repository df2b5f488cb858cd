package app.notify;

/**
 * Receives the league list positions that the league screen reports for analytics.
 */
public interface LeagueTrackingSession {
    void postPosition(int position);
}
