/*
 * Service contract matching the repository's methods, but fetchReactivatableLeagues returns a bare
 * List of League without CachedData.
 */
package com.selvoro.cartolafc.league.reactivate.repository.service;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.league.League;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface LeagueReactivationService {

    Object fetchReactivatableLeagues(@NotNull Continuation<? super List<League>> continuation) throws IOException;

    /**
     * active selects the target state; this method declares IOException while reactivateLeague
     * declares none.
     */
    Object setLeagueActive(@NotNull String leagueId, boolean active, @NotNull Continuation<? super Unit> continuation) throws IOException;

    Object reactivateLeague(@NotNull String leagueId, @NotNull Continuation<? super Unit> continuation);

    /**
     * Public Auth field, no constructor.
     */
    final class Dependencies {
        public Auth auth;
    }
}
