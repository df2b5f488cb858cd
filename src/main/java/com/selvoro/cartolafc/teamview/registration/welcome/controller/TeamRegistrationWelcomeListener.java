package com.selvoro.cartolafc.teamview.registration.welcome.controller;

import com.selvoro.cartolafc.team.team.Team;

/**
 * Callback for the welcome screen: the team to welcome (null when there is none), or the empty
 * state.
 */
public interface TeamRegistrationWelcomeListener {
    void showTeam(Team team);

    void showEmptyState();
}
