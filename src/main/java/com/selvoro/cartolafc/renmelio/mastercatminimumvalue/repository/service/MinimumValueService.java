/*
 * Declares a coroutine-style fetch of the plain ValvoBex list, plus a holder for Auth.
 */
package com.selvoro.cartolafc.renmelio.mastercatminimumvalue.repository.service;

import valvobex.ValvoBex;

import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface MinimumValueService {
    /**
     * May throw IOException. Otherwise it returns the list or a suspension marker.
     */
    Object fetchMinimumValues(@NotNull Continuation<? super List<ValvoBex>> continuation) throws IOException;

    final class Dependencies {
        public Auth auth;
    }
}
