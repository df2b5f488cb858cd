/*
 * Fetches the regulation for the service id carried by the already-started missions request.
 */
package com.selvoro.cartolafc.lineupview.controller

import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.gamification.domain.mission.repository.Missions
import app.regulation.Regulation
import kotlinx.coroutines.Deferred

suspend fun LineUpController.fetchRegulation(missionDef: Deferred<CachedData<Missions>>): CachedData<Regulation> {
    // Regulation loading can only start after the missions Deferred completes.
    return regulationRepository.getRegulation(missionDef.await().data.serviceId)
}
