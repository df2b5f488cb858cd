package com.selvoro.cartolafc.competition.actives.controller

import com.selvoro.cartolafc.cache.CachedData

import app.competitions.model.MarketStatus

import kotlinx.coroutines.Deferred

class RoundRobinCreationRuleDef(
    private val controller: CompetitionActivesController,
    private val marketStatusDef: Deferred<CachedData<MarketStatus>>,
) {
    // Awaits the market status once per argument: current round, then the status code.
    suspend operator fun invoke() = with(controller) {
        // Both awaits read one shared Deferred result; if it failed, the first await rethrows and
        // isBeyondLimit is skipped.
        defaultConfig.isBeyondLimit(
            marketStatusDef.await().data.currentRound,
            marketStatusDef.await().data.status.status,
        )
    }
}
