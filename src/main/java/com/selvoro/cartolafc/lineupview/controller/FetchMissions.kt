/*
 * Suspending LineUpController extension that loads Missions through
 * missionRepository.fetchMissions and returns them as CachedData.
 */
package com.selvoro.cartolafc.lineupview.controller

import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.gamification.domain.mission.repository.Missions

suspend fun LineUpController.fetchMissions(): CachedData<Missions> {
    return missionRepository.fetchMissions()
}
