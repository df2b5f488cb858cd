/*
 * Declares suspending calls to list challenge invites and to accept or decline one by its int id,
 * each completing through the Continuation it receives. Only accepting declares
 * ChallengeLimitReachedException beyond IOException, and AuthHolder just carries a mutable Auth.
 */
package com.selvoro.cartolafc.invite.challenge.repository.service;

import app.challenge.ChallengeInvite;

import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ChallengeService {

    Object fetchChallenges(@NotNull Continuation<? super List<ChallengeInvite>> continuation) throws IOException;

    Object acceptChallenge(int challengeId, @NotNull Continuation<? super Unit> continuation) throws IOException, ChallengeLimitReachedException;

    Object declineChallenge(int challengeId, @NotNull Continuation<? super Unit> continuation) throws IOException;

    final class AuthHolder {
        public Auth auth;
    }
}
