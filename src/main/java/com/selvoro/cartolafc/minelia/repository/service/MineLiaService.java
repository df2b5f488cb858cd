/*
 * Service contract that returns a bare MineLiaResponse through a coroutine Continuation, with no
 * cache wrapper; the fetch may throw IOException.
 */
package com.selvoro.cartolafc.minelia.repository.service;

import com.selvoro.cartolafc.minelia.repository.MineLiaResponse;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface MineLiaService {

    Object fetchMineLia(@NotNull Continuation<? super MineLiaResponse> continuation) throws IOException;

}
