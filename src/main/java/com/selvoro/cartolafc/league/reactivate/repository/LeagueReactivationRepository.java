/*
 * Repository contract for a cached fetch of League lists plus two Unit-returning suspend calls
 * that change a league's state.
 */
package com.selvoro.cartolafc.league.reactivate.repository;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.cache.CachedData;
import com.selvoro.cartolafc.league.League;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface LeagueReactivationRepository {

    Object fetchReactivatableLeagues(@NotNull Continuation<? super CachedData<List<League>>> continuation) throws IOException;

    /**
     * Unlike fetchReactivatableLeagues, neither state-changing call declares IOException here.
     */
    Object setLeagueActive(@NotNull String leagueId, boolean active, @NotNull Continuation<? super Unit> continuation);

    Object reactivateLeague(@NotNull String leagueId, @NotNull Continuation<? super Unit> continuation);

    /**
     * Plain holder for the Auth instance.
     */
    final class Dependencies {
        public Auth auth;
    }
}
