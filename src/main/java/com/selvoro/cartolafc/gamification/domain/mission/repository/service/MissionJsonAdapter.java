/*
 * Singleton JsonCache that converts Missions to and from JSON using the shared Gson instance on
 * JsonCache.Companion.
 */
package com.selvoro.cartolafc.gamification.domain.mission.repository.service;

import com.selvoro.cartolafc.cache.JsonCache;

import com.selvoro.cartolafc.gamification.domain.mission.repository.Missions;

import org.jetbrains.annotations.NotNull;

public final class MissionJsonAdapter implements JsonCache {

    @NotNull
    public static final MissionJsonAdapter INSTANCE = new MissionJsonAdapter();

    @Override
    public final Object fromJson(String json) {
        // The token's Type tells Gson which structure to build.
        return (Missions) JsonCache.Companion.gson.fromJson(json, new MissionsTypeToken().getType());
    }

    @Override
    public final String toJson(Object model) {
        // The model is cast first, so passing anything other than Missions throws
        // ClassCastException.
        Missions missions = (Missions) model;
        return JsonCache.Companion.gson.toJson(missions);
    }
}
