package com.selvoro.cartolafc.league.registration.initialstate.controller;

import kotlinx.coroutines.K0_2;

import org.jetbrains.annotations.NotNull;

/**
 * Implemented by the creation and edition controllers; each starts setInitialState through
 * asyncInScope.
 */
public interface InitialStateController {

    @NotNull
    K0_2 setInitialState();
}
