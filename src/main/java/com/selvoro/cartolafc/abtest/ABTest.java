package com.selvoro.cartolafc.abtest;

import experiments.ChosenExperiment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ABTest {
    /**
     * Kotlin suspend functions seen from Java: the result arrives through the continuation, and
     * the return value may be a suspension marker.
     */
    Object sendImpression(@NotNull ChosenExperiment chosenExperiment, @NotNull Continuation<? super Unit> $completion);

    Object sendConversion(@NotNull ChosenExperiment chosenExperiment, @NotNull Continuation<? super Unit> $completion);
}
