/*
 * Loads and shows a team's league screen in two stages. fetchItems starts the lineup, league, two
 * advertisement-config and friend requests together. presentItems then waits for the lineup to
 * learn the team and round, and starts the highlight, substitution, ranking, club, position and
 * lineup-by-round requests. Most results arrive as data plus an optional IOException, so one
 * failing source does not stop the others from being shown. Once everything is awaited, the child
 * presenters are filled and the first error found goes to handleError, which hides most of them
 * again.
 */
package com.selvoro.cartolafc.minelia.controller

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.clubs.repository.ClubRepository
import com.selvoro.cartolafc.clubs.repository.ClubsRepositoryImpl
import com.selvoro.cartolafc.friends.repository.FriendRepository
import com.selvoro.cartolafc.friends.repository.FriendRepositoryImpl
import com.selvoro.cartolafc.lineup.byround.LineUpById
import com.selvoro.cartolafc.lineup.byround.LineUpByIdImpl
import com.selvoro.cartolafc.lineup.repository.LineUpOutput
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl
import com.selvoro.cartolafc.position.repository.PositionRepository
import com.selvoro.cartolafc.position.repository.PositionRepositoryImpl
import com.selvoro.cartolafc.minelia.highlight.MelveZoRepository
import com.selvoro.cartolafc.minelia.repository.MineLiaResponse
import com.selvoro.cartolafc.minelia.repository.MineLiaRepository
import com.selvoro.cartolafc.minelia.repository.MineLiaRepositoryImpl
import com.selvoro.cartolafc.ranking.repository.RankingRepository
import com.selvoro.cartolafc.ranking.repository.RankingRepositoryImpl
import com.selvoro.cartolafc.substitution.repository.SubstitutionRepository
import com.selvoro.cartolafc.substitution.repository.SubstitutionRepositoryImpl
import com.selvoro.core.AppInfoProvider
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import com.selvoro.core.deferredInScope
import app.error2.ErrorPresenter
import app.friends.Friend
import friends.round.MarketStatusPresenter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import ui.progress.VisibilityController
import org.koin.core.KoinComponent
import org.koin.core.inject
import app.ui.listener.PageListener
import java.io.IOException

/**
 * Takes the screen's child presenters, loading and error views, and concrete repository
 * implementations. The page listener is told which round page to select.
 */
internal class MineLiaController(
    private val summaryPresenter: MineLiaRankingController,
    private val athletePresenter: MineLiaAthleteController,
    private val substitutionsPresenter: MineLiaPlayersController,
    private val roundPresenter: MineLiaScoreController,
    private val loadingView: VisibilityController,
    private val errorView: ErrorPresenter,
    private val topAdvertisementPresenter: AdvertisementController,
    advertisementRepository: AdvertisementRepositoryImpl,
    mineLiaRepository: MineLiaRepositoryImpl,
    lineUpRepository: LineUpRepositoryImpl,
    substitutionRepository: SubstitutionRepositoryImpl,
    rankingRepository: RankingRepositoryImpl,
    internal val highlightProvider: MelveZoRepository,
    clubsRepository: ClubsRepositoryImpl,
    positionRepository: PositionRepositoryImpl,
    private val bottomAdvertisementPresenter: AdvertisementController,
    private val marketStatusPresenter: MarketStatusPresenter,
    friendRepository: FriendRepositoryImpl,
    lineUpByRoundRepository: LineUpByIdImpl,
    private val seasonProvider: AppInfoProvider,
    closedMarketChecker: PageListener
) : ViewModel() {

    /**
     * Each Impl parameter is kept under its interface type, so code reading these fields depends
     * only on the repository interface.
     */
    internal val advertisementRepository: AdvertisementRepository = advertisementRepository
    internal val mineLiaRepository: MineLiaRepository = mineLiaRepository
    internal val lineUpRepository: LineUpRepository = lineUpRepository
    internal val substitutionRepository: SubstitutionRepository = substitutionRepository
    internal val rankingRepository: RankingRepository = rankingRepository
    internal val clubsRepository: ClubRepository = clubsRepository
    internal val positionRepository: PositionRepository = positionRepository
    internal val friendRepository: FriendRepository = friendRepository
    internal val lineUpByRoundRepository: LineUpById = lineUpByRoundRepository
    /**
     * Called with a round in both fetchItems(round) and presentItems; it is not exposed like the
     * repositories.
     */
    private val closedMarketChecker: PageListener = closedMarketChecker

    /**
     * Holds screen parts as lateinit fields; reading any of them before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    class Builder : KoinComponent {

        lateinit var headerPresenter: MineLiaRankingController
        lateinit var highlightPresenter: MineLiaAthleteController
        lateinit var substitutionsPresenter: MineLiaPlayersController
        lateinit var newRoundPresenter: MineLiaScoreController
        lateinit var loadingPresenter: VisibilityController
        lateinit var errorPresenter: ErrorPresenter
        lateinit var stickyAdPresenter: AdvertisementController
        lateinit var listAdPresenter: AdvertisementController
        lateinit var melveZo: MelveZoRepository
        lateinit var provider: Auth
        lateinit var activity: Activity
        lateinit var friendComparisonPresenter: MarketStatusPresenter

        /**
         * Resolved from Koin the first time it is read, not when the Builder is created.
         */
        val appInfoProvider: AppInfoProvider by inject()
    }

    /**
     * All five first-stage requests start before any is awaited, so they run concurrently. Only
     * IOException is caught here, so any other exception propagates, and the loading view is
     * hidden only on success or through handleError. The presenters set their LiveData, so the
     * body runs on the main thread; the requests run on IO.
     */
    fun fetchItems(): Job = launchInScope {
        // Shown before any request starts, so the spinner covers both stages of loading.
        loadingView.show()
        try {
            // The five deferreds are created while the argument list is evaluated, so every
            // request is already running when presentItems begins awaiting.
            presentItems(
                deferredInScope { fetchLineUp() },
                deferredInScope { fetchMineLia() },
                deferredInScope { fetchMineLiaAdConfig() },
                deferredInScope { fetchMineLiaAdList() },
                deferredInScope { fetchRandomFriend() }
            )
            // Also reached when presentItems returns early for a missing team or a null ranking
            // result, so the spinner never stays up in those cases.
            loadingView.hide()
        } catch (exception: IOException) {
            // handleError also hides the loading view, so this branch needs no separate hide call.
            handleError(exception)
        }
    }

    /**
     * Does no loading of its own; it only passes the chosen round to the page listener.
     */
    fun fetchItems(round: Int) {
        asyncInScope {
            // Runs through asyncInScope, and the returned value is discarded, so the caller cannot
            // await or cancel this call.
            closedMarketChecker.selectPage(round)
        }
    }

    private suspend fun presentItems(
        deferredLineUpPresent: Deferred<CachedData<LineUpOutput>>,
        deferredMineLiaPresent: Deferred<CachedData<MineLiaResponse>>,
        deferredTopConfigPresent: Deferred<AdvertisementConfig?>,
        deferredBottomConfigPresent: Deferred<AdvertisementConfig?>,
        deferredFriendPresent: Deferred<CachedData<Friend?>>
    ) {
        // Clears any error left from an earlier attempt before new results are awaited.
        errorView.hideError()

        // The lineup is awaited first because the team and round it carries are needed to start
        // the second stage.
        val lineUpPresentAwait = deferredLineUpPresent.await()
        val lineUpOutput = lineUpPresentAwait.data
        val errorExceptionLineUp = lineUpPresentAwait.exception

        val mineLiaPresentAwait = deferredMineLiaPresent.await()
        val mineLiaOutput = mineLiaPresentAwait.data
        val errorExceptionMineLia = mineLiaPresentAwait.exception

        // Without a team, this returns before any presenter is shown; a lineup or post-round
        // exception is still presented. The caller still hides the loading view.
        val team = lineUpOutput.team ?: run {
            (errorExceptionLineUp ?: errorExceptionMineLia)?.let { handleError(it) }
            return
        }
        // Second-stage requests use the round before the one the lineup reports; for example,
        // currentRound 10 in the lineup makes substitutions, lineups and friend data load for
        // round 9.
        val currentRound = lineUpOutput.currentRound - 1

        // These five requests start together before any is awaited, so they overlap with each
        // other and with the remaining first-stage work.
        val deferredHighlightPresent = deferredInScope { highlightDef(team) }
        val deferredSubstitutionPresent = viewModelScope.async(Dispatchers.IO) {
            substitutionsDef(team, currentRound)
        }
        // Ranking receives the whole lineup output, not just the team.
        val deferredRankingOutput = viewModelScope.async(Dispatchers.IO) {
            rankingDef(lineUpOutput)
        }
        val deferredClubsPresent = viewModelScope.async(Dispatchers.IO) {
            fetchClubs()
        }
        val deferredPositionsPresent = viewModelScope.async(Dispatchers.IO) {
            positionRepository.getPositions()
        }

        // Only loaded when a friend is selected
        val friendPresent = deferredFriendPresent.await().data?.let { friend ->
            deferredInScope { lineUpByRoundRepository.fetch(friend.teamId, currentRound) }
        }

        // The team's own lineup for the earlier round, later shown next to the friend's lineup.
        val deferredLineUpByRoundOutput = deferredInScope {
            lineUpByIdDef(team, currentRound)
        }

        // Results are awaited in a fixed order; waiting on one does not pause the others, which
        // keep running.
        val cacheHighlight = deferredHighlightPresent.await()
        val highlight = cacheHighlight.data
        val errorExceptionHighlight = cacheHighlight.exception

        val substitutionPresentAwait = deferredSubstitutionPresent.await()
        val substitutions = substitutionPresentAwait.data
        val errorExceptionSubstitutions = substitutionPresentAwait.exception

        // A null ranking result ends presentation here without showing any presenter or passing
        // any collected exception to handleError.
        val carderOutput = deferredRankingOutput.await() ?: return
        val rankingOutput = carderOutput.data
        val errorExceptionRanking = carderOutput.exception

        val clubsPresentAwait = deferredClubsPresent.await()
        val clubs = clubsPresentAwait.data
        val errorExceptionClubs = clubsPresentAwait.exception

        val positionsPresentAwait = deferredPositionsPresent.await()
        val position = positionsPresentAwait.data
        val errorExceptionPositions = positionsPresentAwait.exception

        // Uses the round as reported, not the decremented value used for the second-stage
        // requests.
        closedMarketChecker.selectPage(lineUpOutput.currentRound)

        summaryPresenter.show(
            lineUpOutput,
            mineLiaOutput,
            team.isPro,
            rankingOutput,
            clubs,
            seasonProvider.getSource(),
            null
        )

        // The highlight data is read without a null check, so it must be present even when its
        // request failed.
        athletePresenter.show(highlight.captain, highlight.highestScorer, highlight.lowestScorer)

        // An empty or null list leaves the substitutions presenter untouched rather than hidden,
        // so it may still show content from an earlier load.
        if (!substitutions.isNullOrEmpty()) {
            substitutionsPresenter.show(
                substitutions,
                lineUpOutput.captainId,
                clubs,
                position
            )
        }

        // Receives the undecremented round, like the page listener.
        roundPresenter.show(lineUpOutput.currentRound)

        // Each advertisement is shown only when its config is non-null; a null config leaves that
        // presenter as it was.
        deferredTopConfigPresent.await()?.let { topAdvertisementPresenter.show(it, team.isPro) }
        deferredBottomConfigPresent.await()?.let { bottomAdvertisementPresenter.show(it, team.isPro) }
        // The friend lineup is null when no friend was returned, and the decremented round is
        // passed alongside both lineups.
        marketStatusPresenter.show(
            deferredLineUpByRoundOutput.await().data,
            friendPresent?.await()?.data,
            currentRound
        )

        // Only the first error found is presented
        val firstError = listOfNotNull(
            errorExceptionLineUp,
            errorExceptionMineLia,
            errorExceptionHighlight,
            errorExceptionSubstitutions,
            errorExceptionRanking,
            errorExceptionClubs,
            errorExceptionPositions,
            deferredFriendPresent.await().exception,
            friendPresent?.await()?.exception
        ).firstOrNull()

        // Because handleError hides most presenters, an exception from any single source clears
        // content that was just shown; for example, a clubs failure also hides the summary that
        // was filled successfully.
        firstError?.let { handleError(it) }
    }

    /**
     * Shows the error and hides every child presenter and advertisement except the top
     * advertisement, which is left as it was.
     */
    private fun handleError(exception: IOException) {
        errorView.presentError(exception)
        summaryPresenter.hide()
        athletePresenter.hide()
        substitutionsPresenter.hide()
        roundPresenter.hide()
        loadingView.hide()
        marketStatusPresenter.hide()
        bottomAdvertisementPresenter.hide()
    }
}
