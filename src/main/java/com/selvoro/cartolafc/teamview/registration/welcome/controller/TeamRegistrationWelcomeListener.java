package com.selvoro.cartolafc.teamview.registration.welcome.controller;

import com.selvoro.cartolafc.team.team.Team;

/**
 * Callback for the welcome screen, either a team or an error.
 */
public interface TeamRegistrationWelcomeListener {
    void showTeam(Team team);

    void showError();
}
