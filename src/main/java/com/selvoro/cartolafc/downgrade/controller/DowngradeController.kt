package com.selvoro.cartolafc.downgrade.controller

import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.downgrade.service.DowngradeService
import com.selvoro.cartolafc.friends.repository.FriendRepository
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.ranking.Ranking
import com.selvoro.cartolafc.ranking.repository.RankingRepository
import com.selvoro.cartolafc.sponsors.registration.controller.SponsorsRegistrationSubmitter
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.core.asyncTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * Coroutines launched here run in MainScope, so view and error calls happen on the main
 * dispatcher.
 */
open class DowngradeController(view: DowngradeContract.View, errorPresenter: ErrorPresenter, rankingRepository: RankingRepository, pendencyService: DowngradeService, teamRepository: @JvmSuppressWildcards TeamRepository, lineUpRepository: @JvmSuppressWildcards LineUpRepository, friendRepository: @JvmSuppressWildcards FriendRepository, sponsorsRegistrationSubmitter: @JvmSuppressWildcards SponsorsRegistrationSubmitter) : CoroutineScope by MainScope() {
    private val view: DowngradeContract.View = view
    private val errorPresenter: ErrorPresenter = errorPresenter
    private val rankingRepository: RankingRepository = rankingRepository
    private val pendencyService: DowngradeService = pendencyService
    private val teamRepository: TeamRepository = teamRepository
    private val lineUpRepository: LineUpRepository = lineUpRepository
    private val friendRepository: FriendRepository = friendRepository
    private val sponsorsRegistrationSubmitter: SponsorsRegistrationSubmitter = sponsorsRegistrationSubmitter
    open fun fetchPendencies() {
        launch {
            try {
                // Both jobs are created before either is handed on, letting the two fetches
                // proceed together.
                val rankingsJob = this@DowngradeController.asyncTask {
                    rankingRepository.fetchRankings()
                }
                val pendenciesJob = this@DowngradeController.asyncTask {
                    pendencyService.fetchDowngrade()
                }
                presentPendencies(rankingsJob, pendenciesJob)
            }
            catch (e: IOException) {
                errorPresenter.presentError(e)
            }
        }
    }

    suspend private fun presentPendencies(rankings: Deferred<CachedData<List<Ranking>>>, pendencies: Deferred<*>) {
    }

    /**
     * Steps run in sequence; if saving throws, none of the cache and lineup cleanup below runs.
     */
    suspend open fun savePendencies(leagueIds: List<Int>, friendIds: List<Int>) = coroutineScope {
        pendencyService.saveDowngrade(leagueIds, friendIds)
        // The team is read before its cache is cleared, so its id is still available for removing
        // the lineup.
        val cachedTeam = teamRepository.getTeam()
        lineUpRepository.removeLineUp(cachedTeam.data.id)
        lineUpRepository.execute()
        teamRepository.clearCache()
        sponsorsRegistrationSubmitter.accept()
        friendRepository.invalidate()
    }

}
