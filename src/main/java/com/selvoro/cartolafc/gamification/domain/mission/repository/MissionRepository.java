/*
 * Mission source contract: fetchMissions yields Missions wrapped in CachedData through a
 * suspending-style call that may throw IOException.
 */
package com.selvoro.cartolafc.gamification.domain.mission.repository;

import com.selvoro.cartolafc.cache.CachedData;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface MissionRepository {

    Object fetchMissions(@NotNull Continuation<? super CachedData<Missions>> continuation) throws IOException;
}
