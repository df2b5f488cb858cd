/*
 * Declares a coroutine-style source of a randomized CustomShirt, delivered through the Kotlin
 * Continuation callers pass.
 */
package com.selvoro.cartolafc.customization.shirt.shirt.randomizer;

import app.shirt.CustomShirt;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ShirtRandomizerSource {
    Object randomizeShirt(@NotNull Continuation<? super CustomShirt> continuation);
}
