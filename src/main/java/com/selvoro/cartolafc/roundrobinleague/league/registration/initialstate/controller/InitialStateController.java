/*
 * Single-method contract whose setInitialState returns a non-null kotlinx.coroutines Job.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.initialstate.controller;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;

public interface InitialStateController
{
    @NotNull
    Job setInitialState();
}
