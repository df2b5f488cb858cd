package com.selvoro.cartolafc.teamview.registration.initialstate.controller;

import androidx.lifecycle.ViewModel;

import app.registration.InitialStateRepository;
import app.registration.RegistrationStateHolder;

import com.selvoro.core.ViewModelScopeKt;

import kotlin.Unit;

import kotlinx.coroutines.Deferred;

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
    public final Deferred<?> setInitialState() {
        // The body only updates the form's state (LiveData), so it runs on the main thread.
        return ViewModelScopeKt.launchInScope(this, (scope, continuation) -> {
            // An existing team's name, player name and club are already valid.
            stateRepository.setAllValid();
            return Unit.INSTANCE;
        });
    }
}
