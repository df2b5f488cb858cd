package com.selvoro.cartolafc.minelia.controller

import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.lineup.repository.LineUpOutput
import kotlinx.coroutines.Deferred

// Falls back to team id 0 when the awaited lineup has no team.
internal suspend fun MineLiaController.fetchLineUpByIdAndRound(lineupDef: Deferred<CachedData<LineUpOutput>>, round: Int) =
    lineUpRepository.getLineUpForRoundAndScheme(lineupDef.await().data.team?.id ?: 0, round)
