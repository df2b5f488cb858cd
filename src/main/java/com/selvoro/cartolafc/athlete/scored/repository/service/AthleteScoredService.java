/*
 * Declares two suspending fetches of scored athletes, one for the current set and one for a given
 * round; each Kotlin-compiled method returns its result or a suspension marker.
 */
package com.selvoro.cartolafc.athlete.scored.repository.service;

import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthletes;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface AthleteScoredService {

    Object getScored(@NotNull Continuation<? super ScoredAthletes> continuation) throws IOException;

    Object getScoredByRound(int round, @NotNull Continuation<? super ScoredAthletes> continuation) throws IOException;
}
