/*
 * Builds the lineup view once the market reports game over. It fetches the lineup, the tactics and
 * the positions concurrently on an IO scope. It then picks the tactic whose id equals the lineup's
 * schemeId and wraps a LineUpGameOverMarketOutput in CachedData. The returned CachedData carries
 * the first non-null exception from the three results.
 */
package com.selvoro.cartolafc.lineup.gameovermarket

import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl
import com.selvoro.cartolafc.position.repository.PositionRepository
import com.selvoro.cartolafc.position.repository.PositionRepositoryImpl
import com.selvoro.cartolafc.tactic.repository.TacticRepository
import com.selvoro.cartolafc.tactic.repository.TacticRepositoryImpl
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class LineUpGameOverMarketImpl(
    lineUpRepository: LineUpRepositoryImpl,
    tacticRepository: TacticRepositoryImpl,
    positionRepository: PositionRepositoryImpl
) : GameOverMarketSource {

    /**
     * The constructor requires the concrete implementations, but the properties expose only the
     * repository interfaces.
     */
    val lineUpRepository: LineUpRepository = lineUpRepository
    val tacticRepository: TacticRepository = tacticRepository
    val positionRepository: PositionRepository = positionRepository

    /**
     * The scope is created once per instance on Dispatchers.IO, so the async jobs below are
     * children of this scope, not of the caller's coroutine.
     */
    val scope = AuthCoroutineScope.createScope(Dispatchers.IO)

    @Throws(IOException::class)
    override suspend fun fetchGameOverMarket(): CachedData<LineUpGameOverMarketOutput> {
        // All three requests start before any await so that they overlap; if one fails, its await
        // rethrows here while the other jobs keep running in scope.
        val lineUpData = scope.async {
            lineUpRepository.getLineUp()
        }
        val tacticsData = scope.async {
            tacticRepository.getTactics()
        }
        val positionsData = scope.async {
            positionRepository.getPositions()
        }

        val lineUpCachedData = lineUpData.await()
        val lineUp = lineUpCachedData.data
        val tacticsCachedData = tacticsData.await()
        val tactics = tacticsCachedData.data
        val positionsCachedData = positionsData.await()
        val positions = positionsCachedData.data

        // first throws NoSuchElementException when no tactic matches; for example, a schemeId of 3
        // against tactic ids 1 and 2 fails here.
        val tactic = tactics.first { it.id == lineUp.schemeId }

        val output = LineUpGameOverMarketOutput(
            athletes = lineUp.athletes,
            substitutes = lineUp.substitutes,
            tactic = tactic,
            positions = positions,
            captainId = lineUp.captainId ?: 0,
            team = lineUp.team,
            substitutions = emptyList()
        )

        // Exceptions are taken in the order lineup, tactics, positions; if only tactics and
        // positions carry one, the tactics exception is returned.
        return CachedData(
            output,
            lineUpCachedData.exception ?: tacticsCachedData.exception ?: positionsCachedData.exception
        )
    }

}
