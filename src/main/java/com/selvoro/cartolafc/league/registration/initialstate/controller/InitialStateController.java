package com.selvoro.cartolafc.league.registration.initialstate.controller;

import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;

/**
 * Implemented by the creation and edition controllers; each starts setInitialState in its
 * view-model scope.
 */
public interface InitialStateController {

    @NotNull
    Deferred<?> setInitialState();
}
