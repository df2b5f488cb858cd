/*
 * Suspending-style repository contract that supplies finished round-robin leagues wrapped in
 * CachedData.
 */
package com.selvoro.cartolafc.roundrobinleague.myleagues.finished.repository;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.cache.CachedData;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FinishedRoundRobinLeaguesRepository {
    public static final class Dependencies {
        public Auth auth;
    }
    /**
     * The continuation receives CachedData holding the list, and the returned Object is that value
     * or the suspension marker. IOException signals a failed fetch.
     */
    public abstract Object getFinishedLeagues(@NotNull Continuation<? super CachedData<List<RoundRobinLeague>>> continuation) throws IOException;
}
