package com.selvoro.cartolafc.league.registration.initialstate.controller;

import androidx.lifecycle.V_2;

import com.selvoro.core.ViewModelScopeKt;
import registration.AnalyticsReporter;
import registration.RegistrationFormViewModel;

import kotlinx.coroutines.K0_2;

import org.jetbrains.annotations.NotNull;

/**
 * Initial state for a new league. Unlike the edition variant, it needs no leagueId, repository or
 * field emitters.
 */
public final class CreationInitialStateController extends V_2 implements InitialStateController {
    @NotNull
    public final AnalyticsReporter creationRepository;

    public CreationInitialStateController(@NotNull RegistrationFormViewModel creationRepository) {
        this.creationRepository = creationRepository;
    }

    @Override
    @NotNull
    public final K0_2 setInitialState() {
        return ViewModelScopeKt.asyncInScope(this,
            new CreationInitialStateController$setInitialState$1(this, null));
    }
}
