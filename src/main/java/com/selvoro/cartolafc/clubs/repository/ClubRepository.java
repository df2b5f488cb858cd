/*
 * Declares club lookups as suspending calls that return all clubs, the cached clubs, or one club
 * chosen by an int, each wrapped in CachedData. Each method takes a Continuation and returns
 * either its result or COROUTINE_SUSPENDED, following the Kotlin suspend-function convention.
 */
package com.selvoro.cartolafc.clubs.repository;

import com.selvoro.cartolafc.cache.CachedData;
import com.selvoro.cartolafc.clubs.Club;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ClubRepository {
    Object getAll(@NotNull Continuation<? super CachedData<List<Club>>> continuation) throws IOException;

    Object getCachedClubs(@NotNull Continuation<? super CachedData<List<Club>>> continuation) throws IOException;

    Object getClub(int i, @NotNull Continuation<? super CachedData<Club>> continuation) throws IOException;
}
