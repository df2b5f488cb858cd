/*
 * Builds a lineup view by loading four inputs at once (a lineup response, clubs, positions and
 * statuses) and merging them with LineupMapper. Each read method starts the four loads as async
 * jobs on one shared IO scope, waits for all of them, builds the output from whatever data each
 * one returned, and attaches the first error it finds. The three read paths differ only in which
 * lineup cache they use, its key and its refresh interval. Writes go through the service, and
 * afterwards the matching cache entry is cleared so the next read fetches fresh data.
 */
package com.selvoro.cartolafc.lineup.repository

import athlete.LineUpResponse
import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import lineup.builder.LineupMapper
import com.selvoro.cartolafc.dalsario.repository.StatusRepositoryImpl
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.clubs.repository.ClubsRepositoryImpl
import com.selvoro.cartolafc.customization.crest.crest.controller.CrestCompletionCallback
import com.selvoro.cartolafc.customization.shirt.shirt.controller.ShirtRefresher
import com.selvoro.cartolafc.lineup.repository.service.LineUpServiceImpl
import com.selvoro.cartolafc.lineup.repository.service.SaveLineUpInput
import com.selvoro.cartolafc.position.repository.PositionRepositoryImpl
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class LineUpRepositoryImpl(
    private val lineupCache: CacheFlowImpl<LineUpResponse>,
    private val teamLineUpCache: CacheFlowImpl<LineUpResponse>,
    private val roundLineUpCache: CacheFlowImpl<LineUpResponse>,
    private val lineUpService: LineUpServiceImpl,
    private val clubsRepository: ClubsRepositoryImpl,
    private val positionRepository: PositionRepositoryImpl,
    private val statusRepository: StatusRepositoryImpl
) : LineUpRepository, CrestCompletionCallback, ShirtRefresher, LandingPageLoader {

    /**
     * One scope created for this instance is shared by every method, so the loads launched by
     * different calls all run on the IO dispatcher.
     */
    private val scope: CoroutineScope = AuthCoroutineScope.createScope(Dispatchers.IO)

    /**
     * Reads the current lineup from lineupCache under the fixed key, falling back to
     * lineUpService.getLineUp() when the cache calls its loader, while clubs, positions and
     * statuses load in parallel.
     */
    override suspend fun getLineUp(): CachedData<LineUpOutput> {
        val lineUpDeferred =
            scope.async { lineupCache.execute(CacheOptions<LineUpResponse>(LINE_UP_KEY, MINUTES_REFRESH_LINE_UP_CACHE) { lineUpService.getLineUp() }) }
        val clubsDeferred = scope.async { clubsRepository.getCachedClubs() }
        val positionsDeferred = scope.async { positionRepository.getPositions() }
        val statusDeferred = scope.async { statusRepository.fetchStatuses() }
        // All four jobs are already running, so awaiting them in sequence takes about as long as
        // the slowest one, not the sum of all four.
        val lineUpResponse = lineUpDeferred.await().data
        val clubs = clubsDeferred.await().data
        val positions = positionsDeferred.await().data
        val status = statusDeferred.await().data
        // The mapper gets each result's data even when that result also carries an exception, so a
        // partial or stale lineup can still be built.
        val data = LineupMapper.buildLineup(lineUpResponse, clubs, positions, status)
        // The first failure, in request order, is reported with the built lineup
        val exception = lineUpDeferred.await().exception
            ?: clubsDeferred.await().exception
            ?: positionsDeferred.await().exception
            ?: statusDeferred.await().exception
        return CachedData(data, exception)

    }

    override suspend fun getLineUpForRound(teamId: Int): CachedData<LineUpOutput> {
        val lineUpDeferred =
            scope.async {
                // Uses a key for each team, so teamId 42 is cached under "lineup_42" with a
                // one-minute interval.
                teamLineUpCache.execute(CacheOptions<LineUpResponse>(lineupKeyForTeam(teamId), MINUTE_REFRESH_LINE_UP_BY_TEAM) { lineUpService.getLineUpById(teamId) })
            }
        val clubsDeferred = scope.async { clubsRepository.getCachedClubs() }
        val positionsDeferred = scope.async { positionRepository.getPositions() }
        val statusDeferred = scope.async { statusRepository.fetchStatuses() }
        val lineUpResponse = lineUpDeferred.await().data
        val clubs = clubsDeferred.await().data
        val positions = positionsDeferred.await().data
        val status = statusDeferred.await().data
        val data = LineupMapper.buildLineup(lineUpResponse, clubs, positions, status)
        val exception = lineUpDeferred.await().exception
            ?: clubsDeferred.await().exception
            ?: positionsDeferred.await().exception
            ?: statusDeferred.await().exception
        return CachedData(data, exception)
    }

    override suspend fun getLineUpForRoundAndScheme(teamId: Int, round: Int): CachedData<LineUpOutput> {
        val lineUpDeferred =
            scope.async {
                // Includes both team and round in the key, so teamId 42 and round 7 give
                // "lineup_42_7". This path shares the team path's one-minute interval.
                roundLineUpCache.execute(CacheOptions<LineUpResponse>(lineupKeyForTeamAndRound(teamId, round), MINUTE_REFRESH_LINE_UP_BY_TEAM) { lineUpService.getLineUpByIdAndRound(teamId, round) })
            }
        val clubsDeferred = scope.async { clubsRepository.getCachedClubs() }
        val positionsDeferred = scope.async { positionRepository.getPositions() }
        val statusDeferred = scope.async { statusRepository.fetchStatuses() }
        val lineUpResponse = lineUpDeferred.await().data
        val clubs = clubsDeferred.await().data
        val positions = positionsDeferred.await().data
        val status = statusDeferred.await().data
        val data = LineupMapper.buildLineup(lineUpResponse, clubs, positions, status)
        val exception = lineUpDeferred.await().exception
            ?: clubsDeferred.await().exception
            ?: positionsDeferred.await().exception
            ?: statusDeferred.await().exception
        return CachedData(data, exception)
    }

    /**
     * The service call runs first, so if it throws, the main lineup cache is not cleared.
     */
    override suspend fun saveLineUp(input: SaveLineUpInput) {
        lineUpService.saveLineUp(input)
        execute()
    }

    override suspend fun removeLineUp(teamId: Int) {
        // Clears only the team entry, for example "lineup_42". Round entries such as "lineup_42_7"
        // remain in roundLineUpCache.
        teamLineUpCache.clear(lineupKeyForTeam(teamId))
    }

    override suspend fun execute() {
        // Clears only the main "lineup" entry in lineupCache. The team and round caches are left
        // as they are.
        lineupCache.clear(LINE_UP_KEY)
    }

    /**
     * Appends an underscore and the team id to the base key.
     */
    private fun lineupKeyForTeam(teamId: Int) = "$LINE_UP_KEY" +
        "_" + teamId

    /**
     * Appends the team id and then the round, each after an underscore, so it never matches a key
     * from lineupKeyForTeam.
     */
    private fun lineupKeyForTeamAndRound(teamId: Int, round: Int) = "$LINE_UP_KEY" +
        "_" +
        teamId +
        "_" +
        round

    companion object {

        private const val LINE_UP_KEY = "lineup"
        /**
         * 5 * 60_000 gives 300,000, which is five minutes if the value is read as milliseconds.
         */
        private const val MINUTES_REFRESH_LINE_UP_CACHE = 5 * 60_000L
        /**
         * 1 * 60_000 gives 60,000, one minute on the same scale. Both the team and the round
         * caches use it.
         */
        private const val MINUTE_REFRESH_LINE_UP_BY_TEAM = 1 * 60_000L
    }
}
