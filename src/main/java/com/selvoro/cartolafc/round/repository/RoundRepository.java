/*
 * Declares suspending reads of rounds: getAll wraps the whole list in CachedData, while getRound
 * returns one Round by integer id; both may throw IOException.
 */
package com.selvoro.cartolafc.round.repository;

import com.selvoro.cartolafc.cache.CachedData;
import round.Round;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface RoundRepository {

    Object getAll(@NotNull Continuation<? super CachedData<List<Round>>> continuation) throws IOException;

    Object getRound(int id, @NotNull Continuation<? super Round> continuation) throws IOException;
}
