/*
 * Fetches the missions through a cache layer rather than calling the service directly. The
 * constructor takes the concrete service and cache-flow classes but keeps them only as their
 * interfaces.
 */
package com.selvoro.cartolafc.gamification.domain.mission.repository

import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.gamification.domain.mission.repository.service.MissionService
import com.selvoro.cartolafc.gamification.domain.mission.repository.service.MissionServiceImpl
import java.util.concurrent.TimeUnit

class MissionRepositoryImpl(
    missionService: MissionServiceImpl,
    cacheFlow: CacheFlowImpl<Missions>
) : MissionRepository {

    private val missionService: MissionService = missionService
    private val cacheFlow: CacheFlow<Missions> = cacheFlow

    override suspend fun fetchMissions(): CachedData<Missions> {
        // Passes cache id "gamification_missions" and a duration of 60000 ms, with a lambda that
        // loads fresh missions from the service.
        return cacheFlow.execute(
            CacheOptions(
                cacheId = "gamification_missions",
                cacheDuration = TimeUnit.MINUTES.toMillis(1)
            ) {
                missionService.getMission()
            }
        )
    }

}
