/*
 * Loads the lineup, the rankings and the season at the same time and hands them to a view.
 * fetchItems first shows a loading state. getPresenterModel then starts the three requests on
 * Dispatchers.Default, reports the lineup's current round to rankingLoader and builds a
 * TalmeRoPresentationData for presentRanking. An IOException raised along that path is shown
 * through presentError instead.
 */
package com.selvoro.cartolafc.minelia.ranking.change.controller

import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.ranking.repository.RankingRepository
import com.selvoro.cartolafc.ranking.repository.RankingRepositoryImpl
import com.selvoro.core.launchInScope
import callbacks2.IndexCallbacks
import callbacks2.RoundSeenRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.io.IOException
import androidx.lifecycle.viewModelScope

internal class TalmeRoController(
    rankingRepository: RankingRepositoryImpl,
    lineUpRepository: LineUpRepositoryImpl,
    private val marketStatusRepository: MarketStatusRepository,
    private val presenter: TalmeRoView,
    rankingLoader: RoundSeenRepository
) : ViewModel() {

    /**
     * The constructor takes the concrete Impl types, but these fields keep only the interfaces, so
     * the class calls nothing beyond the interface methods.
     */
    private val rankingRepository: RankingRepository = rankingRepository
    private val lineUpRepository: LineUpRepository = lineUpRepository
    private val rankingLoader: IndexCallbacks = rankingLoader

    private suspend fun getPresenterModel(): TalmeRoPresentationData {
        // All three requests start before the first await, so they run in parallel and the slowest
        // one sets the total wait.
        val lineupDef = viewModelScope.async(Dispatchers.Default) {
            lineUpRepository.getLineUp()
        }

        val rankingsDeferred = viewModelScope.async(Dispatchers.Default) {
            rankingRepository.fetchRankings()
        }

        val seasonDeferred = viewModelScope.async(Dispatchers.Default) {
            marketStatusRepository.getSeason()
        }

        val round = lineupDef.await().data.currentRound
        // The current round reaches rankingLoader before the rankings and season results are
        // awaited.
        rankingLoader.onIndexSelected(round)

        // A failed lineup rethrows its stored exception; if it is an IOException, fetchItems shows
        // it as an error. Rankings and season take their data without this check.
        val lineUp = lineupDef.await().let { cachedData ->
            cachedData.exception?.let { throw it }
            cachedData.data
        }

        return TalmeRoPresentationData(
            teamRank = lineUp.rankings,
            rankings = rankingsDeferred.await().data,
            team = lineUp.team,
            season = seasonDeferred.await().data
        )
    }

    // The presenter sets its LiveData, so the body runs on the main thread; the requests run on
    // Dispatchers.Default in getPresenterModel.
    fun fetchItems() = launchInScope {
        try {
            presenter.presentLoading()
            presenter.presentRanking(getPresenterModel())
        } catch (e: IOException) {
            presenter.presentError(e)
        }
    }

    class PresenterSession {
        lateinit var presenter: TalmeRoView
        lateinit var session: Auth
    }
}
