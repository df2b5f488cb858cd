/*
 * Callback that receives a loaded MissionDetail together with missions keyed by integer, both
 * declared non-null.
 */
package com.selvoro.cartolafc.gamification.missions.controller;

import java.util.Map;

import app.mission.Mission;

import missiondetail.MissionDetail;

import org.jetbrains.annotations.NotNull;

public interface MissionDetailCallback {
    void onDetailLoaded(
            @NotNull MissionDetail missionDetail,
            @NotNull Map<Integer, Mission> missions
    );
}
