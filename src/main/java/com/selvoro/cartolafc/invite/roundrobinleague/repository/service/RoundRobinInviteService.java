/*
 * Declares suspending calls to list round-robin league invites and to accept or decline one by
 * league id. Only accepting declares RoundRobinLeagueLimitReachedException. Declining declares
 * only IOException, and AuthHolder just carries a mutable Auth.
 */
package com.selvoro.cartolafc.invite.roundrobinleague.repository.service;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInvite;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface RoundRobinInviteService {
    Object fetchRoundRobinInvites(@NotNull Continuation<? super List<RoundRobinLeagueInvite>> continuation) throws IOException;

    Object acceptRoundRobinInvite(int leagueId, @NotNull Continuation<? super Unit> continuation) throws IOException, RoundRobinLeagueLimitReachedException;

    Object declineRoundRobinInvite(int leagueId, @NotNull Continuation<? super Unit> continuation) throws IOException;

    final class AuthHolder {
        public Auth auth;
    }
}
