package com.selvoro.cartolafc.teamview.registration.initialstate.controller;

import kotlinx.coroutines.K0_2;

import org.jetbrains.annotations.NotNull;

/**
 * Implemented by the creation and edition controllers, so callers can start either flow the same
 * way.
 */
public interface InitialStateController {
    @NotNull
    K0_2 setInitialState();
}
