/*
 * Shared by both trophy initial-state controllers; setInitialState returns the Job tracking the
 * started work.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.initialstate.controller;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;

public interface TrophyInitialStateController {
    @NotNull
    Job setInitialState();
}
