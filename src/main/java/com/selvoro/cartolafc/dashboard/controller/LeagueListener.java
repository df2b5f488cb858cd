/*
 * Callback delivering a single League object to its listener.
 */
package com.selvoro.cartolafc.dashboard.controller;

import com.selvoro.cartolafc.league.League;

public interface LeagueListener {
    void onLeague(League league);
}
