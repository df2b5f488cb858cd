/*
 * Suspend-style API for joining and leaving a league by slug: each method takes a Continuation,
 * returns Object and declares IOException.
 */
package com.selvoro.cartolafc.roundrobinleague.league.participate.repository.service;

import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface LeagueParticipationService
{
    Object participate(@NotNull String slug, @NotNull Continuation<? super Unit> continuation) throws IOException;
    Object leave(@NotNull String slug, @NotNull Continuation<? super Unit> continuation) throws IOException;

    /**
     * Nested holder with a single mutable public Auth field and no logic.
     */
    final class AuthHolder {
        public Auth auth;
    }
}
