/*
 * Repository contract that delivers a MineLiaResponse wrapped in CachedData through a coroutine
 * Continuation; the fetch may throw IOException.
 */
package com.selvoro.cartolafc.minelia.repository;

import com.selvoro.cartolafc.cache.CachedData;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface MineLiaRepository {

    Object fetchMineLia(@NotNull Continuation<? super CachedData<MineLiaResponse>> continuation) throws IOException;

}
