/*
 * Callback that delivers one load result at once: missions keyed by integer, nested progress maps
 * and the Regulation, all declared non-null.
 */
package com.selvoro.cartolafc.gamification.missions.controller;

import java.util.Map;

import app.mission.Mission;

import org.jetbrains.annotations.NotNull;

import app.progress.Progress;

import app.regulation.Regulation;

public interface MissionsDataCallback {
    void onMissionsLoaded(
            @NotNull Map<Integer, Mission> missions,
            @NotNull Map<Integer, ? extends Map<Integer, Progress>> results,
            @NotNull Regulation regulation
    );
}
