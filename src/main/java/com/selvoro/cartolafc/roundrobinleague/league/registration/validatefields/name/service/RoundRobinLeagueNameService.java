/*
 * Suspending-style contract for registering a round-robin league name, with failures raised as
 * checked exceptions.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.name.service;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.name.exception.RoundRobinLeagueNameAlreadyExistException;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface RoundRobinLeagueNameService {
    public static final class Dependencies {
        public Auth auth;
    }
    /**
     * Completion comes through the continuation, and the returned Object is Unit or the suspension
     * marker. A taken name raises RoundRobinLeagueNameAlreadyExistException, and I/O failures
     * raise IOException.
     */
    public abstract Object registerName(
            @NotNull String leagueName,
            @NotNull Continuation<? super Unit> continuation
    ) throws IOException, RoundRobinLeagueNameAlreadyExistException;
}
