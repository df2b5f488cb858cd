package com.selvoro.cartolafc.teamview.registration.initialstate.controller;

import androidx.lifecycle.ViewModel;

import app.registration.InitialStateRepository;
import app.registration.RegistrationStateHolder;

import com.selvoro.core.ViewModelScopeKt;

import kotlin.Unit;

import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;

public final class CreationInitialStateController extends ViewModel implements InitialStateController {
    @NotNull
    public final InitialStateRepository stateRepository;

    /**
     * The holder is stored as an InitialStateRepository, so only that interface's members are used
     * here.
     */
    public CreationInitialStateController(@NotNull RegistrationStateHolder stateRepository) {
        super();
        this.stateRepository = stateRepository;
    }

    @Override
    @NotNull
    public final Deferred<?> setInitialState() {
        // The body only updates the form's state (LiveData), so it runs on the main thread.
        return ViewModelScopeKt.launchInScope(this, (scope, continuation) -> {
            // A new team starts with nothing valid, so the button starts disabled.
            stateRepository.emitState();
            return Unit.INSTANCE;
        });
    }
}
