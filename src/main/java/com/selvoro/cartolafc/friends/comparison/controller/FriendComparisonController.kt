/*
 * Loads and shows a comparison between the user's lineup and a friend's lineup for one round. The
 * market status is fetched first, because it decides which round is used. Then both lineups, the
 * round's matches, the user's team and an ad config are loaded concurrently. Views are updated in
 * a fixed order, and a stale-cache warning may follow. IOExceptions replace the content with an
 * error, and the progress indicator is always hidden at the end.
 */
package com.selvoro.cartolafc.friends.comparison.controller

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.lineup.byround.LineUpById
import com.selvoro.cartolafc.lineup.byround.LineUpByIdImpl
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.matches.matches.repository.Match
import com.selvoro.cartolafc.matches.matches.repository.MatchRepository
import com.selvoro.cartolafc.matches.matches.repository.MatchRepositoryImpl
import com.selvoro.cartolafc.team.team.Team
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import app.error2.ErrorPresenter
import kotlinx.coroutines.Deferred
import app.competitions.model.Status2
import ui.progress.VisibilityController
import java.io.IOException

class FriendComparisonController(
    private val headerPresenter: ComparisonSubtitleView,
    private val errorView: ErrorPresenter,
    private val comparisonView: ComparisonView,
    private val contentView: ComparisonListView,
    private val progressView: VisibilityController,
    lineUpRepository: LineUpByIdImpl,
    private val marketStatusRepository: MarketStatusRepository,
    matchRepository: MatchRepositoryImpl,
    teamRepository: TeamRepositoryImpl,
    advertisementRepository: AdvertisementRepositoryImpl,
    private val teamId: Int,
    private val friendId: Int,
    private val round: Int
) : ViewModel() {

    /**
     * The concrete repositories passed to the constructor are kept only through their interface
     * types, so the rest of the class depends on the interfaces alone.
     */
    private val lineUpRepository: LineUpById = lineUpRepository
    private val matchRepository: MatchRepository = matchRepository
    private val teamRepository: TeamRepository = teamRepository
    private val advertisementRepository: AdvertisementRepository = advertisementRepository

    fun fetchItems() = launchInScope {
        try {
            progressView.show()
            // This is awaited at once, because the round used by every later fetch depends on it.
            // With round 5 and an open market the realRound is 4, with a closed market it is 5,
            // and round 1 stays 1 either way.
            val status2 = asyncInScope { marketStatusRepository.getStatus() }.await()
            // The previous round is used unless the market is closed or this is the first round
            val realRound = if (status2.data.status == StatusEnum.CLOSED || round == 1) round else round - 1
            // These five fetches are started together on IO and awaited later in presentItems, so
            // their IOExceptions still reach the catch below; the views update on the main thread.
            val lineUp = asyncInScope { lineUpRepository.fetch(teamId, realRound) }
            val friendLineUp = asyncInScope { lineUpRepository.fetch(friendId, realRound) }
            val matchItems = asyncInScope { matchRepository.getMatchesByRound(realRound) }
            val team = asyncInScope { teamRepository.getTeam() }
            val advertisement = asyncInScope { advertisementRepository.getAdConfig("publicidade_amigos") }
            presentItems(status2, lineUp, friendLineUp, matchItems, team, advertisement, realRound)
        } catch (error: IOException) {
            errorView.presentError(error)
            comparisonView.hide()
            contentView.hide()
        } finally {
            // This runs on success and on failure alike, so the spinner shown at the start never
            // stays visible.
            progressView.hide()
        }
    }

    private suspend fun presentItems(
        status2: CachedData<Status2>,
        lineUp: Deferred<CachedData<LineUpClosedMarketOutput>>,
        friendLineUp: Deferred<CachedData<LineUpClosedMarketOutput>>,
        matchItems: Deferred<CachedData<List<Match>>>,
        team: Deferred<CachedData<Team>>,
        advertisement: Deferred<AdvertisementConfig?>,
        realRound: Int
    ) {
        // Any earlier error is cleared before new content is drawn, which matters when fetchItems
        // is called again after a failure.
        errorView.hideError()

        val isPro = team.await().data.isPro

        val friendLineUpResult = friendLineUp.await()
        val friendline = friendLineUpResult.data

        val lineUpResult = lineUp.await()
        val lineupResult = lineUpResult.data
        // The subtitle uses the friend's player name, which can be null when the friend's lineup
        // has no team.
        headerPresenter.setSubtitle(friendline.team?.playerName)

        val statusResult = status2.data.status
        // The header is filled before matches and the ad are awaited, so it can appear while those
        // are still loading.
        comparisonView.showClosedMarket(realRound, lineupResult, friendline, statusResult)

        val matchItemsResult = matchItems.await()
        val matches = matchItemsResult.data

        val advertised = advertisement.await()
        contentView.showContent(
            lineupResult,
            friendline,
            statusResult,
            matches,
            isPro,
            advertised
        )
        // Each CachedData may carry an exception while still holding usable data. The content is
        // shown first, then only the first non-null exception in this order is reported. The ad
        // config is not checked, and awaiting team again returns its already completed result.
        listOf(
            lineUpResult.exception,
            friendLineUpResult.exception,
            status2.exception,
            matchItemsResult.exception,
            team.await().exception
        )
            .filterNotNull()
            .firstOrNull()
            ?.run {
                errorView.presentInvalidCacheError(this)
            }
    }

    /**
     * Every lateinit property must be assigned before it is read, or Kotlin throws
     * UninitializedPropertyAccessException. If teamId and friendId are left unset they stay 0, and
     * round defaults to 1.
     */
    class Builder {
        lateinit var toolbarPresenter: ComparisonSubtitleView
        lateinit var errorPresenter: ErrorPresenter
        lateinit var headerPresenter: ComparisonView
        lateinit var listPresenter: ComparisonListView
        lateinit var loadingPresenter: VisibilityController
        lateinit var provider: Auth
        lateinit var activity: Activity
        var teamId: Int = 0
        var friendId: Int = 0
        var round: Int = 1

    }
}
