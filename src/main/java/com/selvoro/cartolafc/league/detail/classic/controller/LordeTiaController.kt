/*
 * Drives a classic league's detail screen. It loads the league, the current round and, while the
 * market is closed, each team's line-up, then pushes them to view interfaces. It also runs
 * one-shot actions: requesting to join, joining or leaving an editorial league, accepting or
 * rejecting a regulation, and accepting or declining an invite. Each action shows loadingView,
 * awaits its repository call, sends an IOException to errorPresenter, hides loadingView in finally
 * and yields true on success or false on failure. fetchItems runs on the IO dispatcher and
 * switches to Main only to call the views.
 */
package com.selvoro.cartolafc.league.detail.classic.controller

import app.league.owner.userTeamOwnsLeague
import app.league.rankings.ClassicRankingTypes
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import advertisement.AdvertisementSource
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.auth.underaged.UnderAgedUserCheckerImpl
import com.selvoro.cartolafc.invite.league.repository.LeagueInviteRepositoryImpl
import com.selvoro.cartolafc.league.detail.classic.roundoverview.generator.RoundOverviewGeneratorImpl
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepositoryImpl
import com.selvoro.cartolafc.league.participate.repository.LeagueParticipateRepositoryImpl
import com.selvoro.cartolafc.lineup.byround.LineUpByIdImpl
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepositoryImpl
import com.selvoro.cartolafc.sponsors.repository.model.RankingType
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import org.koin.core.KoinComponent
import org.koin.core.inject
import app.error2.ErrorPresenter
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.progress.VisibilityController

/**
 * Receives every repository and view it calls. The internal repositories are also reachable from
 * other code in the same module.
 */
class LordeTiaController constructor(
    internal val myLeaguesRepository: MyLeaguesRepositoryImpl,
    private val router: ClassicStandingsView,
    private val leagueRepository: LordeTiaSummaryView,
    private val errorPresenter: ErrorPresenter,
    private val loadingView: VisibilityController,
    private val stateHolder: LordeTiaObserver,
    private val lordeTiaActions: LordeTiaDetailView,
    private val underAgedUserChecker: UnderAgedUserCheckerImpl,
    private val leagueParticipateRepository: LeagueParticipateRepositoryImpl,
    internal val regulationRepository: RegulationRepositoryImpl,
    internal val teamRepository: TeamRepositoryImpl,
    internal val marketStatusRepository: MarketStatusRepository,
    internal val leagueInviteRepository: LeagueInviteRepositoryImpl,
    private val eventSource: ClassicPageView,
    private val stateStore: ClassicSponsorsView,
    private val lineupStore: ClassicRankingView,
    private val rankingSource: ClassicRegulationView,
    internal val lineUpByIdRepository: LineUpByIdImpl,
    private val advertisementRepository: AdvertisementRepositoryImpl,
    private val featureFlags: AdvertisementSource,
    private val schedulerProvider: ClassicRoundView,
    private val tracker: Tracker,
    private val regulationController: ClassicLoadingView,
    private val editorialSystem: ClassicOverviewView,
    private val roundOverviewGenerator: RoundOverviewGeneratorImpl
) : ViewModel() {

    /**
     * Returns a Deferred, so callers await it to get the block's result. The presenters publish
     * through LiveData setValue, so each body runs on the main thread and awaits its requests on IO.
     */
    fun requestParticipate(leagueOId: String) = launchInScope {
        requestParticipateBlock(leagueOId)
}

    /**
     * Joins the editorial league named by the slug. The Boolean outcome comes from
     * participateEditorialSystemLeagueBlock.
     */
    fun participateEditorialSystemLeague(leagueOId: String) = launchInScope {
        participateEditorialSystemLeagueBlock(leagueOId)
    }

    /**
     * Mirrors participateEditorialSystemLeague and returns the outcome of
     * leaveEditorialSystemLeagueBlock.
     */
    fun leaveEditorialSystemLeague(leagueOId: String) = launchInScope {
        leaveEditorialSystemLeagueBlock(leagueOId)
    }


    /**
     * The returned Job is tied to viewModelScope, so clearing the ViewModel cancels a load in
     * progress. Starting on IO keeps the repository calls inside fetchItemsBlock off the main
     * thread.
     */
    fun fetchItems(leagueOId: String, rankType: RankingType?) = viewModelScope.launch(Dispatchers.IO) {
        fetchItemsBlock(rankType, leagueOId)
    }

    /**
     * Unlike the other actions, this wraps the launch in a block, so the true/false result is
     * discarded and callers get nothing back.
     */
    fun acceptRegulation(serviceId: Int) {
        launchInScope {
            try {
                // Clears any earlier error before the new attempt, so a stale message is not shown
                // beside the spinner.
                errorPresenter.hideError()
                loadingView.show()
                asyncInScope { regulationRepository.accept(serviceId) }.await()
                true
            } catch (e: IOException) {
                errorPresenter.presentError(e)
                false
            } finally {
                loadingView.hide()
            }
        }
    }

    /**
     * Like acceptRegulation, this drops the Boolean that rejectRegulationBlock returns.
     */
    fun rejectRegulation(serviceId: Int) {
        launchInScope {
            rejectRegulationBlock(serviceId)
        }
    }

    fun acceptInvitation(inviteId: Int) = launchInScope {
        try {
            loadingView.show()
            asyncInScope { leagueInviteRepository.acceptInvite(inviteId) }.await()
            // Runs only after acceptInvite has completed. If acceptInvite throws an IOException,
            // this call is skipped and the result is false.
            asyncInScope { myLeaguesRepository.accept() }.await()

            true
        } catch (e: IOException) {
            errorPresenter.presentError(e)
            false
        } finally {
            loadingView.hide()
        }
    }

    /**
     * Unlike acceptInvitation, this makes a single request and does not call myLeaguesRepository
     * afterwards.
     */
    fun declineInvitation(inviteId: Int) = launchInScope {
        try {
            loadingView.show()
            asyncInScope { leagueInviteRepository.declineInvite(inviteId) }.await()

            true
        } catch (e: IOException) {
            errorPresenter.presentError(e)
            false
        } finally {
            loadingView.hide()
        }
    }

    /**
     * Loads the league detail, ranked by [rankType] once one is chosen, and hands it to the views
     * that show the header, the highlights, the owner's settings, the ranking selector and the
     * teams. The views publish through LiveData setValue, so they are called on the main thread.
     * An IOException goes to errorPresenter.
     */
    private suspend fun fetchItemsBlock(rankType: RankingType?, leagueOId: String) {
        try {
            // Clearing the error and showing the spinner touch the views, so both run on Main even
            // though the block itself runs on IO.
            withContext(Dispatchers.Main) {
                errorPresenter.hideError()
                loadingView.show()
            }
            // A null rankType loads the default detail, and any other value asks for that ranking.
            // Either way `.data` unwraps the response before use.
            val detail = if (rankType == null) {
                myLeaguesRepository.getLeagueDetail(leagueOId)
            } else {
                myLeaguesRepository.getLeagueDetailByRanking(leagueOId, rankType)
            }.data
            // The round is loaded before the status check because both branches below need it: it
            // goes to showRound and to the ranking views.
            val round = marketStatusRepository.getCurrentRound().data
            // While the market is closed the teams are ranked by the round's partial scores, from each line-up.
            val lineups = if (marketStatusRepository.getStatus().data.isClosed)
                // The line-ups are fetched one after another, one request per team, so 20 teams
                // means 20 sequential calls before anything is shown. The list keeps the order of
                // detail.teams, so position i matches team i. An IOException on any fetch aborts
                // the whole load before any view is updated.
                ArrayList(detail.teams.map { lineUpByIdRepository.fetch(it.id, round).data }) else null
            withContext(Dispatchers.Main) {
                leagueRepository.showLeagueDetail(detail)
                // The action button (join, invite, leave), with the owner as the settings entry reads it.
                lordeTiaActions.showSummary(detail, detail.userTeamOwnsLeague(),
                    detail.league.totalMembers, detail.isMember, 0, 0, 0, emptyList())
                stateStore.showSponsors(detail.classicHighlights, detail.editorial?.sponsorCardList)
                schedulerProvider.showRound(detail, round)
                val withoutCaptain = detail.league.isWithoutCaptain
                // A non-null lineups list means the market was closed. The views then receive the
                // round-specific ranking types and the line-ups. Otherwise they get the default
                // types and onRankingLoaded with the round.
                if (lineups != null) {
                    lineupStore.showRankings(ClassicRankingTypes.INSTANCE.rankingTypes)
                    rankingSource.onRoundLoaded(detail.classicPlayerTeam, detail.teams, rankType, withoutCaptain, lineups)
                } else {
                    lineupStore.hideRankings(ClassicRankingTypes.INSTANCE.defaultRankingTypes)
                    rankingSource.onRankingLoaded(detail.classicPlayerTeam, detail.teams, rankType, withoutCaptain, round, null)
                }
            }
        } catch (e: IOException) {
            // The error view is updated on Main for the same reason as the other view calls.
            withContext(Dispatchers.Main) { errorPresenter.presentError(e) }
        } finally {
            // Hides the spinner after a successful load or a caught IOException, so it does not
            // stay visible after a failed request.
            withContext(Dispatchers.Main) { loadingView.hide() }
        }
    }

    /**
     * The slug goes straight to the repository. The spinner is hidden in finally whether the call
     * succeeds or fails.
     */
    private suspend fun leaveEditorialSystemLeagueBlock(leagueSlug: String): Boolean {
        return try {
            loadingView.show()
            asyncInScope { leagueParticipateRepository.leaveLeague(leagueSlug) }.await()
            true
        } catch (e: IOException) {
            errorPresenter.presentError(e)
            false
        } finally {
            loadingView.hide()
        }
    }

    /**
     * Same show, await, catch and hide sequence as leaveEditorialSystemLeagueBlock, but it joins
     * the league instead of leaving it.
     */
    private suspend fun participateEditorialSystemLeagueBlock(leagueSlug: String): Boolean {
        return try {
            loadingView.show()
            asyncInScope { leagueParticipateRepository.participateLeague(leagueSlug) }.await()
            true
        } catch (e: IOException) {
            errorPresenter.presentError(e)
            false
        } finally {
            loadingView.hide()
        }
    }

    /**
     * Clears the previous error first, as acceptRegulation does. The two differ only in the
     * repository method they await.
     */
    private suspend fun rejectRegulationBlock(leagueServiceId: Int): Boolean {
        return try {
            errorPresenter.hideError()
            loadingView.show()
            asyncInScope { regulationRepository.reject(leagueServiceId) }.await()
            true
        } catch (e: IOException) {
            errorPresenter.presentError(e)
            false
        } finally {
            loadingView.hide()
        }
    }

    /**
     * Sends a join request through the invite repository. It does not call hideError, so an
     * earlier error can stay visible until this call fails or something else clears it.
     */
    private suspend fun requestParticipateBlock(leagueSlug: String): Boolean {
        return try {
            loadingView.show()
            asyncInScope { leagueInviteRepository.requestInvite(leagueSlug) }.await()
            true
        } catch (e: IOException) {
            errorPresenter.presentError(e)
            false
        } finally {
            loadingView.hide()
        }
    }

    /**
     * Collects the views and context as nullable properties. They all start null and are assigned
     * one by one.
     */
    class Builder : KoinComponent {
        /**
         * Koin resolves the Tracker lazily, on first access rather than when the Builder is
         * created.
         */
        private val tracker: Tracker by inject()

        /**
         * Context and Auth are held only by the Builder. The controller's constructor takes
         * neither of them.
         */
        var context: Context? = null
        var auth: Auth? = null
        var router: ClassicStandingsView? = null
        var eventSource: ClassicPageView? = null
        var errorPresenter: ErrorPresenter? = null
        var loadingView: VisibilityController? = null
        var schedulerProvider: ClassicRoundView? = null
        var featureFlags: AdvertisementSource? = null
        var stateHolder: LordeTiaObserver? = null
        var stateStore: ClassicSponsorsView? = null
        var lineupStore: ClassicRankingView? = null
        var leagueRepository: LordeTiaSummaryView? = null
        var regulationController: ClassicLoadingView? = null
        var rankingSource: ClassicRegulationView? = null
        var editorialSystem: ClassicOverviewView? = null
        var lordeTiaActions: LordeTiaDetailView? = null
    }
}
