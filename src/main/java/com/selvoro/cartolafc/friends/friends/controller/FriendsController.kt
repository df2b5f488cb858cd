/*
 * Loads the user's team, market status, the user's lineup for the current round, the friend list,
 * each friend's lineup and an ad config, running them concurrently. The results go to the friends
 * screen and the list presenter. fetchItems starts every load as a deferred, and the lineup loads
 * wait on the team and market-status deferreds for their arguments. presentItems then awaits the
 * results in order, renders them, and reports at most one cached-data error. An IOException clears
 * the screen instead, and the loading indicator is hidden in every case.
 */
package com.selvoro.cartolafc.friends.friends.controller

import android.content.Context
import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.friends.repository.FriendRepository
import com.selvoro.cartolafc.friends.repository.FriendRepositoryImpl
import com.selvoro.cartolafc.lineup.byround.LineUpById
import com.selvoro.cartolafc.lineup.byround.LineUpByIdImpl
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.team.team.Team
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import app.competitions.model.MarketStatus
import app.error2.ErrorPresenter
import app.friends.Friend
import java.io.IOException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import ui.progress.VisibilityController

class FriendsController(
    teamRepository: TeamRepositoryImpl,
    private val marketStatusRepository: MarketStatusRepository,
    lineUpByRound: LineUpByIdImpl,
    private val friendsView: FriendsScreen,
    private val errorView: ErrorPresenter,
    private val loadingView: VisibilityController,
    friendRepository: FriendRepositoryImpl,
    private val contentPresenter: FriendsEvents,
    advertisementRepository: AdvertisementRepositoryImpl
) : ViewModel() {

    /**
     * The constructor takes concrete implementations, but they are stored under their interface
     * types so the rest of the class depends only on the interfaces.
     */
    private val teamRepository: TeamRepository = teamRepository
    private val lineUpByRound: LineUpById = lineUpByRound
    private val friendRepository: FriendRepository = friendRepository
    private val advertisementRepository: AdvertisementRepository = advertisementRepository

    /**
     * Each deferred is awaited more than once here. Awaiting an already completed Deferred returns
     * the same result without running the load again.
     */
    private suspend fun presentItems(
        lineUpByRoundDef: Deferred<CachedData<LineUpClosedMarketOutput>>,
        marketStatusDef: Deferred<CachedData<MarketStatus>>,
        teamDef: Deferred<CachedData<Team>>,
        friendsDef: Deferred<CachedData<List<Friend>>>,
        friendLineUpDefs: ArrayList<Deferred<CachedData<LineUpClosedMarketOutput>>>,
        advertisementDef: Deferred<AdvertisementConfig?>
    ) {
        val lineUp = lineUpByRoundDef.await().data
        val marketStatus = marketStatusDef.await().data
        // The list is shown once the user's own lineup and market status are in, before the team
        // and friend lineups have been awaited.
        friendsView.showFriendsList(lineUp, marketStatus.status)

        val team = teamDef.await().data
        val teamId = team.id

        val friendLineUps = friendLineUpDefs
            .awaitAll()
            .map { it.data }

        contentPresenter.setListener(
            ListPresenterInput(
                myTeamId = teamId,
                friends = friendLineUps,
                marketStatus = marketStatus.status,
                currentRound = marketStatus.currentRound,
                isPro = team.isPro,
                advertisementConfig = advertisementDef.await()
            )
        )

        // First cache error among the loaded data, if any
        val exception = teamDef.await().exception
            ?: marketStatusDef.await().exception
            ?: lineUpByRoundDef.await().exception
            ?: friendsDef.await().exception
            ?: friendLineUpDefs.awaitAll().mapNotNull { it.exception }.firstOrNull()

        // Data is presented even when it came with an exception. Only one error is reported,
        // checked in this order: team, market status, own lineup, friend list, then friend lineups
        // in list order.
        if (exception != null) {
            errorView.presentInvalidCacheError(exception)
        }
    }

    /**
     * Clears any earlier error and shows the loading indicator before starting the loads.
     */
    fun fetchItems() = launchInScope {
        errorView.hideError()
        loadingView.show()
        try {
            try {
                val teamDef = asyncInScope { teamRepository.getTeam() }
                val marketStatusDef = asyncInScope { marketStatusRepository.getFullStatus() }
                // Waits on the team and market-status deferreds for the team id and current round,
                // so it cannot finish before both loads complete.
                val lineUpByRoundDef = asyncInScope {
                    lineUpByRound.fetch(
                        teamDef.await().data.id,
                        marketStatusDef.await().data.currentRound
                    )
                }
                val friendsDef = asyncInScope { friendRepository.getElravexFriends() }

                // Friend lineups can only start once the friend list has arrived. For an empty
                // list no lineup loads start, and awaitAll later yields an empty list.
                val friends = friendsDef.await().data
                val friendLineUpDefs = arrayListOf<Deferred<CachedData<LineUpClosedMarketOutput>>>()
                friends.forEach {
                    friendLineUpDefs.add(asyncInScope {
                        // Each friend's lineup runs in its own coroutine and waits on the market
                        // status for the round number.
                        lineUpByRound.fetch(it.teamId, marketStatusDef.await().data.currentRound)
                    })
                }
                // The ad config is requested with a fixed key. Its nullable result is passed
                // unchanged into the presenter input.
                val advertisementDef = asyncInScope { advertisementRepository.getAdConfig("publicidade_amigos") }

                presentItems(
                    lineUpByRoundDef,
                    marketStatusDef,
                    teamDef,
                    friendsDef,
                    friendLineUpDefs,
                    advertisementDef
                )
            } catch (exception: IOException) {
                // Only IOException is handled here. On that failure the error is shown, the friend
                // list is cleared and the presenter is released.
                errorView.presentError(exception)
                friendsView.clearFriends()
                contentPresenter.release()
            }
        } finally {
            // Runs even when a non-IO exception or cancellation escapes, so the indicator never
            // stays visible.
            loadingView.hide()
        }
    }

    /**
     * Mutable holder whose references all start as null until assigned.
     */
    class Dependencies {
        var view: FriendsScreen? = null
        var errorView: ErrorPresenter? = null
        var loadingView: VisibilityController? = null
        var contentPresenter: FriendsEvents? = null
        var auth: Auth? = null
        var context: Context? = null
    }
}
