package com.selvoro.cartolafc.home.controller

import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.lineup.repository.LineUpOutput
import kotlinx.coroutines.Deferred

/**
 * If the shared lineup failed, awaiting it rethrows that failure and nothing is mapped.
 */
internal class FetchItemsShouldShowGamificationDef(
    private val controller: HomeController,
    private val lineupDef: Deferred<CachedData<LineUpOutput>>
) {

    // A missing team passes null on instead of a pro flag.
    suspend operator fun invoke() = controller.profileRepository.map(
        lineupDef.await().data.team?.isPro()
    )

}
