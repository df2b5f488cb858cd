/*
 * Suspending operation with no result value, completed through the given continuation.
 */
package com.selvoro.cartolafc.customization.shirt.shirt.controller;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ShirtRefresher {
    
    Object execute(@NotNull Continuation<? super Unit> continuation);
}
