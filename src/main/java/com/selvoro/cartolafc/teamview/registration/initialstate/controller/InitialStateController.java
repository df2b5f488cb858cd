/*
 * Sets a form's starting state and returns the Deferred so that callers can await it.
 */
package com.selvoro.cartolafc.teamview.registration.initialstate.controller;

import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;

public interface InitialStateController {
    @NotNull
    Deferred<?> setInitialState();
}
