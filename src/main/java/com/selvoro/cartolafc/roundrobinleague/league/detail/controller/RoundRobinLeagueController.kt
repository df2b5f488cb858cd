/*
 * Loads a round-robin league's detail screen and handles the user's actions on it. fetchItems
 * starts one deferred request per data source, awaits them, and hands the results to a fixed
 * sequence of listeners, with the ended-league dialog decided before any of them. Accepting and
 * declining an invitation run on the main thread, switch to IO for the request and the cache
 * invalidation, and wrap both in the loader. Joining and leaving are handed to helper objects that
 * receive the controller itself. The ended-league dialog is offered only while
 * stringHandler.validate is false for the league slug, and hideEndedRoundRobinDialog passes the
 * slug to stringHandler.handle.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.controller

import app.league.advertisement.LeagueAdvertisementHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import callbacks.StringHandler
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInviteRepository
import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInviteRepositoryImpl
import com.selvoro.cartolafc.lineup.byround.LineUpById
import com.selvoro.cartolafc.lineup.byround.LineUpByIdImpl
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.round.repository.RoundRepository
import com.selvoro.cartolafc.round.repository.RoundRepositoryImpl
import com.selvoro.cartolafc.roundrobinleague.league.participate.repository.RoundRobinLeagueParticipateRepository
import com.selvoro.cartolafc.roundrobinleague.league.participate.repository.RoundRobinLeagueParticipateRepositoryImpl
import com.selvoro.cartolafc.roundrobinleague.myleagues.dialog.EndedDialogRoundRobinLeaguesRepositoryImpl
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepositoryImpl
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueDetail
import com.selvoro.cartolafc.sponsors.repository.SponsorsRepository
import com.selvoro.cartolafc.sponsors.repository.SponsorsRepositoryImpl
import com.selvoro.cartolafc.team.team.Team
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum

import roundrobin.header.RoundRobinHeaderPresenter
import app.error2.ErrorPresenter
import app.invite.InviteStateHandler
import app.competitions.model.MarketStatus
import app.notify.LeagueTrackingSession
import app.notify.LeagueEventsNotifier
import ui.progress.VisibilityController
import roundrobin.detail.RoundRobinDetailPresenter
import vd.LeagueDetailViewModel
import app.roundrobin.league.RoundRobinLeagueViewModel2

import java.io.IOException

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * A ViewModel, so the viewModelScope coroutines of acceptInvitation and declineInvitation are
 * cancelled when it is cleared. Repositories arrive as implementations and listeners as presenters
 * or view models, and the fields below keep each one through a narrower interface.
 */
class RoundRobinLeagueController(
    internal val marketStatusRepository: MarketStatusRepository,
    myRoundRobinLeaguesRepository: MyRoundRobinLeaguesRepositoryImpl,
    inviteRepository: RoundRobinLeagueInviteRepositoryImpl,
    participateRepository: RoundRobinLeagueParticipateRepositoryImpl,
    teamRepository: TeamRepositoryImpl,
    sponsorsRepository: SponsorsRepositoryImpl,
    roundRepository: RoundRepositoryImpl,
    advertisementRepository: AdvertisementRepositoryImpl,
    lineUpByIdRepository: LineUpByIdImpl,
    internal val errorPresenter: ErrorPresenter,
    internal val visibilityController: VisibilityController,
    invitesListener: InviteStateHandler,
    detailRankingListener: RoundRobinHeaderPresenter,
    roundChangeListener: LeagueDetailViewModel,
    detailUpdateListener: RoundRobinLeagueDetailUpdateListener,
    advertisementListener: LeagueAdvertisementHolder,
    rankingListener: RankingListener,
    teamsListener: TeamsListener,
    statusListener: RoundRobinLeagueViewModel2,
    private val tracker: Tracker,
    leagueTrackingSession: LeagueEventsNotifier,
    rankingUpdateListener: RoundRobinDetailPresenter,
    detailListener: RoundRobinLeagueDetailListener,
    stringHandler: EndedDialogRoundRobinLeaguesRepositoryImpl
) : ViewModel() {

    /**
     * Internal rather than private, so helper objects in the same module that are handed this
     * controller, such as ParticipateLeague or FetchItemsTeamDef, can reach the repositories.
     */
    internal val myRoundRobinLeaguesRepository: MyRoundRobinLeaguesRepository = myRoundRobinLeaguesRepository
    internal val inviteRepository: RoundRobinLeagueInviteRepository = inviteRepository
    internal val participateRepository: RoundRobinLeagueParticipateRepository = participateRepository
    internal val teamRepository: TeamRepository = teamRepository
    internal val sponsorsRepository: SponsorsRepository = sponsorsRepository
    internal val roundRepository: RoundRepository = roundRepository
    internal val advertisementRepository: AdvertisementRepository = advertisementRepository
    internal val lineUpByIdRepository: LineUpById = lineUpByIdRepository
    /**
     * Each constructor argument must implement the interface of its field, and only that
     * interface's callbacks are reachable from here.
     */
    private val invitesListener: InvitesListener = invitesListener
    private val detailRankingListener: DetailRankingListener = detailRankingListener
    private val roundChangeListener: RoundChangeListener = roundChangeListener
    private val detailUpdateListener: RoundRobinLeagueDetailUpdateListener = detailUpdateListener
    private val advertisementListener: AdvertisementListener = advertisementListener
    private val rankingListener: RankingListener = rankingListener
    private val teamsListener: TeamsListener = teamsListener
    private val statusListener: StatusListener = statusListener
    private val leagueTrackingSession: LeagueTrackingSession = leagueTrackingSession
    private val rankingUpdateListener: RankingUpdateListener = rankingUpdateListener
    private val detailListener: RoundRobinLeagueDetailListener = detailListener
    /**
     * Only validate and handle are called on this repository, both for the ended-league dialog.
     */
    private val stringHandler: StringHandler = stringHandler


    /**
     * Every request starts at once on IO; the line-up waits for the team and the market status,
     * whose current round selects it. The listeners are then fed on the main thread, the
     * ended-league dialog first. An IOException from any request is shown by the error presenter.
     */
    fun fetchItems(leagueSlug: String) = launchInScope {
        try {
            val detailDeferred = asyncInScope { leagueDef(leagueSlug) }
            val marketStatusDeferred = asyncInScope { marketStatusDef() }
            val leaguesDeferred = asyncInScope { myLeaguesDef() }
            val roundsDeferred = asyncInScope { roundsDef() }
            val invitesDeferred = asyncInScope { invitesDef() }
            val sponsorsDeferred = asyncInScope { FetchItemsSponsorsDef(this@RoundRobinLeagueController)(this) }
            val teamDeferred = asyncInScope { FetchItemsTeamDef(this@RoundRobinLeagueController)(this) }
            val advertisementDeferred = asyncInScope { advertisementDef() }
            val secondAdvertisementDeferred = asyncInScope { secondAdvertisementDef() }
            // The team is awaited inside this deferred, so the line-up request starts only once
            // the team arrives while the other requests keep running. The market status deferred
            // is passed on without being awaited.
            val lineUpDeferred = asyncInScope { lineupDef(teamDeferred.await().data, marketStatusDeferred) }

            // Called before any await below, so the dialog listener is notified ahead of the
            // screen listeners. It suspends at least until the detail arrives.
            setEndedRoundRobinDialog(detailDeferred, marketStatusDeferred, teamDeferred, leaguesDeferred)

            val detail = detailDeferred.await().data
            val team = teamDeferred.await().data
            val marketStatus = marketStatusDeferred.await().data
            val status = marketStatus.status.status
            // The sponsor's editorial, when the league has one.
            val editorial = sponsorsDeferred.await().data.firstOrNull { it.id == detail.sponsorId }

            detailRankingListener.onDetailWithRankings(detail, team.id, roundsDeferred.await().data, editorial)
            roundChangeListener.onRoundChanged(detail, team.id)
            // The market counts as open only for StatusEnum.OPEN, and every other status passes
            // false.
            detailUpdateListener.onDetailUpdated(
                detail, team.id, status == StatusEnum.OPEN, detail.initialRound, detail.finalRound,
                marketStatus.currentRound
            )
            rankingListener.onRankingLoaded(detail.members, detail.ranking, detail.hasEnded)
            // The last argument tells whether the user's team is a member. For example, team id 12
            // with members 5 and 12 gives true, and a null member list counts as empty, giving
            // false.
            teamsListener.onTeamsLoaded(
                detail.members, detail.invitedTeams, detail.memberCount,
                detail.members.orEmpty().any { it.id == team.id }
            )
            // The single line-up is wrapped in a one-element list. Awaiting it here also waits for
            // the team, since the line-up request depended on it.
            statusListener.onStatusLoaded(
                team.id, detail.matches, detail.members, detail.isDoubleRound, status, marketStatus.currentRound,
                arrayListOf(lineUpDeferred.await().data)
            )
            rankingUpdateListener.onRankingUpdated(
                detail.ranking, detail.members, team, status, false, detail.rankingLastUpdate
            )
            // A pro team counts against the pro participation limit, any other against the free one.
            invitesListener.onInvitesLoaded(
                invitesDeferred.await().data, leagueSlug, leaguesDeferred.await().data.size, team.isPro,
                marketStatus.maxRoundRobinLeagueFreeParticipation, marketStatus.maxRoundRobinLeagueProParticipation,
                detail.hasEnded
            )
            // Pro teams see no banners.
            advertisementDeferred.await()?.let { advertisementListener.onAdvertisementSelected(it, team.isPro) }
            // A null result means there is no second banner, and the listener is skipped. The
            // first slot goes to onAdvertisementSelected and the second to onAdvertisementUpdated.
            secondAdvertisementDeferred.await()?.let { advertisementListener.onAdvertisementUpdated(it, team.isPro) }

            // The team's position in the ranking, 0 when it has none.
            leagueTrackingSession.postPosition(detail.ranking?.firstOrNull { it.teamId == team.id }?.ranking ?: 0)
        } catch (e: IOException) {
            // Only IOException is caught here, reached when any awaited request rethrows it.
            // Listeners not yet called at that point stay unfed, and other exception types are not
            // handled here.
            errorPresenter.presentError(e)
        }
    }

    /**
     * Returns a Deferred<Boolean>. It is true once the invite is accepted and the cached detail
     * for leagueSlug is invalidated, and false after an IOException has been shown.
     */
    fun acceptInvitation(inviteId: Int, leagueSlug: String) =
        viewModelScope.async(Dispatchers.Main) {

            try {
                visibilityController.show()
                // Invalidation follows the accept in the same IO block, so a failed accept throws
                // before it and the cached detail is dropped only after the accept call returns.
                withContext(Dispatchers.IO) {
                    inviteRepository.acceptInvite(inviteId)
                    myRoundRobinLeaguesRepository.invalidateLeagueDetail(leagueSlug)
                }
                true
            } catch (e: IOException) {
                errorPresenter.presentError(e)
                false
            } finally {
                // Runs on success, on error and on cancellation, so the loader shown above is
                // hidden on every exit path.
                visibilityController.hide()
            }
        }

    /**
     * Mirrors acceptInvitation but calls declineInvite, with the same return values, cache
     * invalidation order and loader handling.
     */
    fun declineInvitation(inviteId: Int, leagueSlug: String) =
        viewModelScope.async(Dispatchers.Main) {

            try {
                visibilityController.show()
                withContext(Dispatchers.IO) {
                    inviteRepository.declineInvite(inviteId)
                    myRoundRobinLeaguesRepository.invalidateLeagueDetail(leagueSlug)
                }
                true
            } catch (e: IOException) {
                errorPresenter.presentError(e)
                false
            } finally {
                visibilityController.hide()
            }
        }

    /**
     * True once the team has joined and the leagues and the detail have been refreshed; false
     * after a shown IOException. The body runs on the main thread, as the loader is LiveData.
     */
    fun participateLeague(leagueSlug: String) =
        launchInScope { ParticipateLeague(this@RoundRobinLeagueController, leagueSlug)(this) }

    /**
     * Same contract as participateLeague, for leaving the league.
     */
    fun leaveLeague(leagueSlug: String) =
        launchInScope { LeaveLeague(this@RoundRobinLeagueController, leagueSlug)(this) }


    suspend fun setEndedRoundRobinDialog(
        detailDeferred: Deferred<CachedData<RoundRobinLeagueDetail>>,
        marketStatusDeferred: Deferred<CachedData<MarketStatus>>,
        teamDeferred: Deferred<CachedData<Team>>,
        leaguesDeferred: Deferred<CachedData<List<RoundRobinLeague>>>
    ) {
        val roundRobinLeague = detailDeferred.await().data
        stringHandler.validate(roundRobinLeague.slug)
        // A league that has not ended never gets the dialog, and in that case the other deferreds
        // are not awaited here.
        if (!roundRobinLeague.hasEnded) {
            return
        }
        // A slug for which validate returns true is skipped. In this class,
        // hideEndedRoundRobinDialog is the path that passes slugs to stringHandler.handle.
        if (stringHandler.validate(roundRobinLeague.slug)) {
            return
        }
        // These are awaited only on the path that shows the dialog. An IOException from any of
        // them propagates to the catch in fetchItems.
        val marketStatus = marketStatusDeferred.await().data
        val league = leaguesDeferred.await().data
        val team = teamDeferred.await().data
        detailListener.onDetailLoaded(roundRobinLeague, team, marketStatus, league)
    }

    /**
     * The deferred returned by asyncInScope is dropped, so the caller does not wait for
     * stringHandler.handle. A null slug does nothing.
     */
    fun hideEndedRoundRobinDialog(leagueSlug: String?) {
        asyncInScope {
            leagueSlug?.let {
                stringHandler.handle(it)
            }
        }
    }
}
