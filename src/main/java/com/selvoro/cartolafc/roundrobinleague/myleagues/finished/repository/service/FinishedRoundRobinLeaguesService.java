/*
 * Suspending-style service contract for finished round-robin leagues that yields the plain list,
 * without CachedData.
 */
package com.selvoro.cartolafc.roundrobinleague.myleagues.finished.repository.service;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FinishedRoundRobinLeaguesService {
    public static final class Dependencies {
        public Auth auth;
    }
    /**
     * A failed request raises IOException, and otherwise the continuation receives the list.
     */
    public abstract Object getFinishedLeagues(@NotNull Continuation<? super List<RoundRobinLeague>> continuation) throws IOException;
}
