/*
 * Reports impressions and conversions of a chosen experiment as Kotlin suspend functions seen from
 * Java, each taking a Continuation and returning an Object result.
 */
package com.selvoro.cartolafc.abtest;

import app.experiments.GloboABChosenExperiment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ABTest {
    Object sendImpression(@NotNull GloboABChosenExperiment chosenExperiment, @NotNull Continuation<? super Unit> $completion);

    Object sendConversion(@NotNull GloboABChosenExperiment chosenExperiment, @NotNull Continuation<? super Unit> $completion);
}
