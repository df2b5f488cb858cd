/*
 * Declares error handling bound to an activity; awaitRecovery is a Kotlin suspend function as seen
 * from Java.
 */
package com.selvoro.cartolafc.error.controller;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ErrorController {
    Object awaitRecovery(@NotNull Continuation<? super Unit> continuation);

    void attachActivity(@NotNull Activity activity);
}
