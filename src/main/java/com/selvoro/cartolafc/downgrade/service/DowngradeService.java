/*
 * Fetches the pending downgrade state and saves two id lists, the chosen ids and the friend ids.
 * Each works asynchronously through a Kotlin Continuation and can throw IOException;
 * ServiceDependencies holds a mutable Auth reference.
 */
package com.selvoro.cartolafc.downgrade.service;

import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import app.league4.Pendencies;

public interface DowngradeService {

    public static final class ServiceDependencies {
        public Auth authService;
    }

    Object fetchDowngrade(@NotNull Continuation<? super Pendencies> continuation) throws IOException;

    Object saveDowngrade(@NotNull List<Integer> ids, @NotNull List<Integer> friends, @NotNull Continuation<? super Unit> continuation) throws IOException;
}
