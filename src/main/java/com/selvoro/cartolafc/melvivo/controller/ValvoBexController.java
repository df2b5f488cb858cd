/*
 * Contract for a section presented with an athlete, a history position, a match and the full
 * athlete and scored-athlete lists, plus an onLoaded notification that takes no arguments.
 */
package com.selvoro.cartolafc.melvivo.controller;

import com.selvoro.cartolafc.athlete.Athlete;
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthlete;
import com.selvoro.cartolafc.matches.matches.repository.Match;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ValvoBexController {
    void present(@NotNull Athlete athlete, int currentHistoryPosition, Match match, List<Athlete> allAthletes,
                 List<ScoredAthlete> scoredAthletes);

    void onLoaded();
}
