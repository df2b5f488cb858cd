/*
 * Declares suspending calls to list league invites as one AllLeagueInvites, to accept or decline
 * an invite by league id, and to join a league with a text code. Accept and decline may also fail
 * with LeagueParticipationException. joinWithCode instead completes with a
 * DefaultErrorResponseModel and declares only IOException.
 */
package com.selvoro.cartolafc.invite.league.repository.service;

import com.selvoro.cartolafc.api.exception.DefaultErrorResponseModel;
import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import league.invite.AllLeagueInvites;

import org.jetbrains.annotations.NotNull;

public interface LeagueInviteService {

    Object fetchLeagueInvites(@NotNull Continuation<? super AllLeagueInvites> continuation) throws IOException;

    Object acceptLeagueInvite(int leagueId, @NotNull Continuation<? super Unit> continuation) throws IOException, LeagueParticipationException;

    Object declineLeagueInvite(int leagueId, @NotNull Continuation<? super Unit> continuation) throws IOException, LeagueParticipationException;

    Object joinWithCode(@NotNull String code, @NotNull Continuation<? super DefaultErrorResponseModel> continuation) throws IOException;

    final class AuthHolder {
        public Auth auth;
    }
}
