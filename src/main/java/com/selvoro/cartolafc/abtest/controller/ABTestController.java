/*
 * View model that forwards experiment impressions and conversions to the shared ABTestImpl
 * singleton, handing each suspend call to asyncInScope with this view model.
 */
package com.selvoro.cartolafc.abtest.controller;

import app.experiments.GloboABChosenExperiment;

import androidx.lifecycle.ViewModel;

import com.selvoro.cartolafc.abtest.ABTest;
import com.selvoro.cartolafc.abtest.ABTestImpl;
import com.selvoro.core.ViewModelScopeKt;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class ABTestController extends ViewModel {

    @NotNull
    public final ABTest abTest;

    public ABTestController() {
        super();
        // The singleton is fixed at construction, so no other ABTest can be supplied to this
        // controller.
        this.abTest = ABTestImpl.INSTANCE;
    }

    @NotNull
    public final void sendConversion(@NotNull GloboABChosenExperiment chosen) {
        // The continuation given by asyncInScope is passed straight through with a raw cast, so
        // the suspend call resumes it.
        ViewModelScopeKt.<Object>asyncInScope(this, (scope, continuation) -> abTest.sendConversion(chosen, (Continuation) continuation));
    }

    @NotNull
    public final void sendImpression(@NotNull GloboABChosenExperiment chosen) {
        ViewModelScopeKt.<Object>asyncInScope(this, (scope, continuation) -> abTest.sendImpression(chosen, (Continuation) continuation));
    }
}
