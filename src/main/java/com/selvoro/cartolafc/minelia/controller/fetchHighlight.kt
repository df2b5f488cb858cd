package com.selvoro.cartolafc.minelia.controller

import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.lineup.repository.LineUpOutput
import com.selvoro.cartolafc.minelia.highlight.Highlight
import kotlinx.coroutines.Deferred

// Falls back to team id 0 when the awaited lineup has no team.
internal suspend fun MineLiaController.fetchHighlight(lineupDef: Deferred<CachedData<LineUpOutput>>, round: Int): CachedData<Highlight> =
    highlightProvider.getHighlightForRound(lineupDef.await().data.team?.id ?: 0, round)
