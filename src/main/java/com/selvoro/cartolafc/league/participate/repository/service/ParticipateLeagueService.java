/*
 * Service contract to join or leave a league by its String id; both calls complete with a
 * DefaultErrorResponseModel rather than Unit.
 */
package com.selvoro.cartolafc.league.participate.repository.service;

import com.selvoro.cartolafc.api.exception.DefaultErrorResponseModel;
import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ParticipateLeagueService {

    Object joinLeague(@NotNull String leagueId, @NotNull Continuation<? super DefaultErrorResponseModel> continuation) throws IOException;

    Object leaveLeague(@NotNull String leagueId, @NotNull Continuation<? super DefaultErrorResponseModel> continuation) throws IOException;

    /**
     * A plain holder whose only field is an Auth, assigned directly.
     */
    final class Dependencies {
        public Auth auth;
    }
}
