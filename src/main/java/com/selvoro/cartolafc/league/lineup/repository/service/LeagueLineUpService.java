/*
 * Service contract that suspends to fetch the LeagueLineUp list for one league id.
 */
package com.selvoro.cartolafc.league.lineup.repository.service;

import app.lineup4.LeagueLineUp;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface LeagueLineUpService {

    /**
     * Failure surfaces as IOException.
     */
    Object fetchAthletes(int idLeague, @NotNull Continuation<? super List<LeagueLineUp>> continuation)
        throws IOException;
}
