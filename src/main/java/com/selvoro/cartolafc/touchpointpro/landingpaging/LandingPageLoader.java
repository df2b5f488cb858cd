package com.selvoro.cartolafc.touchpointpro.landingpaging;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

// Interface for loader that executes tasks without a return value
public interface LandingPageLoader {

    // Executes the loader task
    Object execute(@NotNull Continuation<? super Unit> continuation);
}
