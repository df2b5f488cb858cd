/*
 * Declares an asynchronous source of highlighted leagues, delivered as CachedData of a League list
 * through a Kotlin continuation.
 */
package com.selvoro.cartolafc.league.highlight.repository;

import com.selvoro.cartolafc.cache.CachedData;
import com.selvoro.cartolafc.league.League;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface HighlightRepository {

    Object getHighlights(@NotNull Continuation<? super CachedData<List<League>>> continuation) throws IOException;
}
