/*
 * A suspendable hook that takes a Kotlin Continuation. CrestController holds it as
 * completionCallback.
 */
package com.selvoro.cartolafc.customization.crest.crest.controller;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface CrestCompletionCallback {

    Object execute(@NotNull Continuation<? super Unit> continuation);
}
