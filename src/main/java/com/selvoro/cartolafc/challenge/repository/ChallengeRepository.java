/*
 * Declares a coroutine-style fetch of the challenge list, wrapped in CachedData, plus a holder for
 * the Auth it depends on.
 */
package com.selvoro.cartolafc.challenge.repository;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.cache.CachedData;
import com.selvoro.cartolafc.challenge.entity.Challenge;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ChallengeRepository {

    final class Dependencies {
        public Auth auth;
    }

    /**
     * Returns either the result or a suspension marker, as the Kotlin Continuation convention
     * requires, and may throw IOException.
     */
    Object fetchChallenges(@NotNull Continuation<? super CachedData<List<Challenge>>> continuation) throws IOException;
}
