/*
 * Declares a coroutine-style fetch of the plain challenge list, without CachedData, alongside an
 * Auth holder.
 */
package com.selvoro.cartolafc.challenge.repository.service;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.challenge.entity.Challenge;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ChallengeApi {

    final class Dependencies {
        public Auth auth;
    }

    /**
     * The Object return is either the list or a suspension marker, as in any Kotlin suspend
     * signature.
     */
    Object fetchChallenges(@NotNull Continuation<? super List<Challenge>> continuation) throws IOException;
}
