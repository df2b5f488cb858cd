package com.selvoro.cartolafc.league.registration.initialstate.controller;

import androidx.lifecycle.ViewModel;

import com.selvoro.core.ViewModelScopeKt;
import registration.AnalyticsReporter;
import registration.RegistrationFormViewModel;

import kotlin.Unit;

import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;

/**
 * Initial state for a new league. Unlike the edition variant, it needs no leagueId, repository or
 * field emitters.
 */
public final class CreationInitialStateController extends ViewModel implements InitialStateController {
    @NotNull
    public final AnalyticsReporter creationRepository;

    public CreationInitialStateController(@NotNull RegistrationFormViewModel creationRepository) {
        this.creationRepository = creationRepository;
    }

    @Override
    @NotNull
    public final Deferred<?> setInitialState() {
        // The body only updates the form's state (LiveData), so it runs on the main thread.
        return ViewModelScopeKt.launchInScope(this, (scope, continuation) -> {
            // A new league starts with no field filled, so the button starts disabled.
            creationRepository.emitState();
            return Unit.INSTANCE;
        });
    }
}
