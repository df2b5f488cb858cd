/*
 * Declares two suspending calls in Kotlin's compiled form: one reads the current patrimony reset
 * status, the other performs a reset whose completion yields Unit; a nested holder carries Auth.
 */
package com.selvoro.cartolafc.reset.repository.service;

import com.selvoro.cartolafc.auth.Auth;
import lineup.dto.PatrimonyReset;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ResetService {

    // Holds the dependencies handed to the service.
    final class ResetServiceDependencies {
        public Auth auth;
    }

    Object getResetStatus(@NotNull Continuation<? super PatrimonyReset> continuation) throws IOException;

    Object reset(@NotNull Continuation<? super Unit> continuation) throws IOException;
}
