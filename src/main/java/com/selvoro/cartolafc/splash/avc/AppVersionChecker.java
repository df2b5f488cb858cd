/*
 * Suspending check whose Boolean answer arrives through the continuation.
 */
package com.selvoro.cartolafc.splash.avc;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface AppVersionChecker {

    Object isAppUpToDate(@NotNull Continuation<? super Boolean> continuation);

}
