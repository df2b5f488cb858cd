/*
 * Service contract returning a plain List of LastCreatedLeague, without the CachedData wrapper the
 * repository adds.
 */
package com.selvoro.cartolafc.league.lastcreated.repository.service;

import com.selvoro.cartolafc.league.lastcreated.repository.model.LastCreatedLeague;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface LastCreatedLeagueService {

    /**
     * Failure surfaces as IOException, and the list comes back through continuation.
     */
    Object fetchLastCreatedLeagues(
        @NotNull Continuation<? super List<LastCreatedLeague>> continuation) throws IOException;
}
