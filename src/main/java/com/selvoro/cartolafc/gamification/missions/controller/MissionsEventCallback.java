/*
 * Callback invoked with a non-null Regulation when one is received.
 */
package com.selvoro.cartolafc.gamification.missions.controller;

import org.jetbrains.annotations.NotNull;

import app.regulation.Regulation;

public interface MissionsEventCallback {
    void onRegulationReceived(@NotNull Regulation regulation);
}
