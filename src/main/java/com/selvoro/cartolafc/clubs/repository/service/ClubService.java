/*
 * Declares two suspending calls that each yield a plain list of clubs, without the CachedData
 * wrapper, and that may throw IOException.
 */
package com.selvoro.cartolafc.clubs.repository.service;

import com.selvoro.cartolafc.clubs.Club;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ClubService {
    Object fetchClubs(@NotNull Continuation<? super List<Club>> continuation) throws IOException;

    Object getAll(@NotNull Continuation<? super List<Club>> continuation) throws IOException;
}
