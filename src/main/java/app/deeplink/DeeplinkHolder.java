/*
 * A mutable holder for a single LeagueEventListener, held strongly, which stays null until it is
 * assigned.
 */
package app.deeplink;

import app.league.events.LeagueEventListener;

public final class DeeplinkHolder {
    public LeagueEventListener view;
}
