package com.selvoro.cartolafc.league.customization.zaldavan.randomizer;

import app.pelnodex.CustomZaldavan;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ZaldavanRandomizer {
    /**
     * Completes with a CustomZaldavan and declares no checked exception.
     */
    Object randomize(@NotNull Continuation<? super CustomZaldavan> continuation);
}
