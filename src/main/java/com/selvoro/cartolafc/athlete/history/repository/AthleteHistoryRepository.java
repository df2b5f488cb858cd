/*
 * Declares suspending lookups of History lists by athlete id, by round, and of matches by round,
 * each result wrapped in CachedData. The Continuation parameter is how Kotlin suspend functions
 * appear to Java, and the returned Object is either the result or the coroutine suspension marker.
 */
package com.selvoro.cartolafc.athlete.history.repository;

import com.selvoro.cartolafc.cache.CachedData;

import app.history.History;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface AthleteHistoryRepository {
    Object getAthleteHistory(int athleteId, @NotNull Continuation<? super CachedData<List<History>>> continuation) throws IOException;

    Object getHistoryByRound(int round, @NotNull Continuation<? super CachedData<List<History>>> continuation) throws IOException;

    Object getMatchByRound(int round, @NotNull Continuation<? super CachedData<List<History>>> continuation) throws IOException;
}
