/*
 * Suspending call whose CustomCrest result arrives through the given continuation.
 */
package com.selvoro.cartolafc.customization.crest.crest.randomizer;

import com.selvoro.cartolafc.customization.crest.CustomCrest;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface CrestRandomizer {
    
    Object randomize(@NotNull Continuation<? super CustomCrest> continuation);
}
