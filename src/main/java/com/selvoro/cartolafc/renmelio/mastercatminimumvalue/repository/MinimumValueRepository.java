/*
 * Declares a coroutine-style fetch of ValvoBex values wrapped in CachedData, with a holder for
 * Auth.
 */
package com.selvoro.cartolafc.renmelio.mastercatminimumvalue.repository;

import valvobex.ValvoBex;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.cache.CachedData;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface MinimumValueRepository {

    final class Dependencies {
        public Auth auth;
    }

    /**
     * The Object return is either the list or a suspension marker, following Kotlin's continuation
     * convention.
     */
    Object fetchMinimumValues(@NotNull Continuation<? super CachedData<List<ValvoBex>>> continuation) throws IOException;
}
