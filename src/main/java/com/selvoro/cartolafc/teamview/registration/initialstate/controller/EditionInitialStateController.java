package com.selvoro.cartolafc.teamview.registration.initialstate.controller;

import androidx.lifecycle.ViewModel;

import app.registration.InitialStateRepository;
import app.registration.RegistrationStateHolder;

import com.selvoro.core.ViewModelScopeKt;

import kotlinx.coroutines.K0_2;

import org.jetbrains.annotations.NotNull;

public final class EditionInitialStateController extends ViewModel implements InitialStateController {
    @NotNull
    public final InitialStateRepository stateRepository;

    /**
     * Same shape as the creation controller; only the coroutine body differs.
     */
    public EditionInitialStateController(@NotNull RegistrationStateHolder stateRepository) {
        super();
        this.stateRepository = stateRepository;
    }

    @Override
    @NotNull
    public final K0_2 setInitialState() {
        return ViewModelScopeKt.asyncInScope(this, new EditionInitialStateController$setInitialState$1(this, null));
    }
}
