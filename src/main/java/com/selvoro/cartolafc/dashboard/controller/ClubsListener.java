/*
 * Callback delivering two separate athlete lists alongside the list of clubs in one call.
 */
package com.selvoro.cartolafc.dashboard.controller;

import app.misario.MisaRioAthlete;

import com.selvoro.cartolafc.clubs.Club;

import java.util.List;

public interface ClubsListener {
    void onClubs(List<MisaRioAthlete> firstAthletes, List<MisaRioAthlete> secondAthletes, List<Club> clubs);
}
