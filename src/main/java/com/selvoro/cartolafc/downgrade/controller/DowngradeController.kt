/*
 * Loads rankings and downgrade pendencies at the same time on the IO dispatcher and passes both to
 * the view. A ranking cache error is reported through the error presenter after the view has its
 * data. Saving sends the chosen friend and league ids to the service. Then it removes the current
 * team's lineup, clears the team cache, and resets the league and friend repositories, one step
 * after another. Concrete repositories come in through the constructor and are kept only as their
 * interfaces.
 */
package com.selvoro.cartolafc.downgrade.controller

import androidx.lifecycle.ViewModel
import app.error2.ErrorPresenter
import app.league4.Pendencies
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.downgrade.service.DowngradeService
import com.selvoro.cartolafc.downgrade.service.PendencyServiceImpl
import com.selvoro.cartolafc.friends.repository.FriendRepository
import com.selvoro.cartolafc.friends.repository.FriendRepositoryImpl
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepositoryImpl
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl
import com.selvoro.cartolafc.ranking.Ranking
import com.selvoro.cartolafc.ranking.repository.RankingRepository
import com.selvoro.cartolafc.ranking.repository.RankingRepositoryImpl
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import com.selvoro.core.asyncInScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class DowngradeController(
    private val view: DowngradeController2,
    private val errorPresenter: ErrorPresenter,
    rankingRepository: RankingRepositoryImpl,
    pendencyService: PendencyServiceImpl,
    teamRepository: TeamRepositoryImpl,
    lineUpRepository: LineUpRepositoryImpl,
    friendRepository: FriendRepositoryImpl,
    myLeaguesRepository: MyLeaguesRepositoryImpl
) : ViewModel() {

    /**
     * Each implementation passed in is stored under its interface type, so the methods below can
     * call only interface members.
     */
    private val rankingRepository: RankingRepository = rankingRepository
    private val pendencyService: DowngradeService = pendencyService
    private val teamRepository: TeamRepository = teamRepository
    private val lineUpRepository: LineUpRepository = lineUpRepository
    private val friendRepository: FriendRepository = friendRepository
    private val myLeaguesRepository: LeagueRepository = myLeaguesRepository

    // Awaits the pendencies first, then hands them to the view together with the cached rankings
    private suspend fun presentPendencies(
        rankingsDeferred: Deferred<CachedData<List<Ranking>>>,
        pendenciesDeferred: Deferred<Pendencies>
    ) {
        // The view gets the rankings' data even when the cached result also carries an exception;
        // the error is presented only afterwards.
        view.onRankingsLoaded(pendenciesDeferred.await(), rankingsDeferred.await().data)
        // Awaiting the same completed Deferred again returns its stored result without fetching
        // the rankings a second time.
        rankingsDeferred.await().exception?.let { errorPresenter.presentInvalidCacheError(it) }
    }

    fun fetchPendencies() {
        asyncInScope {
            // Both requests start before either is awaited, so the rankings and pendency fetches
            // run at the same time on the IO dispatcher.
            val rankingsDeferred: Deferred<CachedData<List<Ranking>>> = async(Dispatchers.IO) {
                rankingRepository.fetchRankings()
            }

            val pendenciesDeferred = async(Dispatchers.IO) {
                pendencyService.fetchDowngrade()
            }

            presentPendencies(rankingsDeferred, pendenciesDeferred)
        }
    }

    /**
     * Steps run in sequence; if saving throws, none of the cache and lineup cleanup below runs.
     * The service takes the friends' team ids first and the classic leagues' ids second.
     */
    suspend fun savePendencies(leagueIds: List<Int>, friendIds: List<Int>) = withContext(Dispatchers.IO) {
        pendencyService.saveDowngrade(friendIds, leagueIds)
        // The team is read before teamRepository.clearCache runs, because its id selects which
        // lineup to remove.
        val cachedTeam = teamRepository.getTeam()
        lineUpRepository.removeLineUp(cachedTeam.data.id)
        lineUpRepository.execute()
        teamRepository.clearCache()
        myLeaguesRepository.accept()
        friendRepository.invalidate()
    }

    /**
     * A mutable holder for the view, error presenter and auth object; reading any lateinit field
     * before it is assigned throws.
     */
    class Dependencies {
        lateinit var view: DowngradeController2
        lateinit var errorPresenter: ErrorPresenter
        lateinit var authManager: Auth
    }
}
