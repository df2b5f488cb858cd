/*
 * Suspending contract that returns the scored athletes wrapped in CachedData, with no parameters
 * to narrow the request.
 */
package com.selvoro.cartolafc.athlete.scored.repository;

import com.selvoro.cartolafc.cache.CachedData;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ScoredAthleteRepository {

    Object getScored(@NotNull Continuation<? super CachedData<ScoredAthletes>> continuation) throws IOException;
}
