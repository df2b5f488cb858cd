/*
 * Runs the competitions market as a ViewModel, and each public method launches its work in
 * viewModelScope. fetchItems, declineInviteRoundRobin and requestInvite rebuild the whole
 * CompetitionPresenterRequestModel through presenterRequestModel and hand it to the view with
 * selectPlayer, so a refresh reloads every list rather than patching one. IOExceptions go to
 * errorPresenter.presentError, while an error carried inside a cached result goes to
 * presentInvalidCacheError alongside the data. Each of those three ends in a finally call to the
 * view, whether it succeeded or threw.
 */
package com.selvoro.cartolafc.competition.market.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error2.ErrorPresenter
import app.pro.service.ProStatusFetcher
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.invite.league.repository.LeagueInviteRepository
import com.selvoro.cartolafc.invite.league.repository.service.LeagueParticipationException
import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInviteRepository
import com.selvoro.cartolafc.league.Privacy
import com.selvoro.cartolafc.league.highlight.repository.HighlightRepositoryImpl
import com.selvoro.cartolafc.league.lastcreated.repository.LastCreatedLeagueRepository
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.league.participate.repository.LeagueParticipateRepository
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.roundrobinleague.league.participate.repository.RoundRobinLeagueParticipateRepository
import com.selvoro.core.AppInfoProvider
import com.selvoro.core.IndexListener
import competition.market.presenter.CompetitionPresenterRequestModel
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.selvoro.cartolafc.competition.market.controller.participate as participateBody
import com.selvoro.cartolafc.competition.market.controller.participateRoundRobin as participateRoundRobinBody

/**
 * The competitions market: loads the highlighted and last created leagues with the user's leagues,
 * invites, limits and PRO state into one request model for the presenter, and runs the join,
 * request and invite answers that the list offers.
 */
class CompetitionMarketController(
    private val highlightRepository: HighlightRepositoryImpl,
    internal val participateRepository: LeagueParticipateRepository,
    internal val leagueInviteRepository: LeagueInviteRepository,
    internal val myLeaguesRepository: LeagueRepository,
    private val lastCreatedRepository: LastCreatedLeagueRepository,
    internal val view: CompetitionMarketPresenter,
    internal val errorPresenter: ErrorPresenter,
    private val limitVerifier: CompetitionLimitVerifier,
    private val proStatusRepository: ProStatusFetcher,
    private val legacyElravex: IndexListener,
    private val marketStatusRepository: MarketStatusRepository,
    internal val preferences: AppInfoProvider,
    internal val roundRobinInviteRepository: RoundRobinLeagueInviteRepository,
    internal val roundRobinParticipateRepository: RoundRobinLeagueParticipateRepository
) : ViewModel() {

    /**
     * Collects what the fragment hands on to the constructor.
     */
    class Builder {
        /**
         * Every field is lateinit, so reading one before it is assigned throws
         * UninitializedPropertyAccessException; all five must be set before the builder is read.
         */
        lateinit var presenter: CompetitionMarketPresenter
        lateinit var errorPresenter: ErrorPresenter
        lateinit var legacyElravex: IndexListener
        lateinit var provider: Auth
        lateinit var appInfoProvider: AppInfoProvider
    }

    /**
     * The list shows the loading state only while nothing is on screen; a cache error is reported
     * over the data that came with it.
     */
    fun fetchItems() = viewModelScope.launch {
        // clearSelection runs before the fetch and reloadItems in finally, so reloadItems follows
        // both a delivered model and a reported IOException.
        view.clearSelection()
        try {
            view.selectPlayer(presenterRequestModel())
        } catch (e: IOException) {
            errorPresenter.presentError(e)
        } finally {
            view.reloadItems()
        }
    }

    /**
     * participateBody and participateRoundRobinBody are import aliases of package-level functions;
     * an unqualified participate(slug) here would resolve to this member and call itself.
     */
    fun participate(slug: String) = viewModelScope.launch { participateBody(slug) }

    fun participateRoundRobin(slug: String) = viewModelScope.launch { participateRoundRobinBody(slug) }

    fun acceptInvite(inviteId: Int) = viewModelScope.launch { acceptInviteBody(inviteId) }

    fun acceptInviteRoundRobin(inviteId: Int) = viewModelScope.launch { acceptInviteRoundRobinBody(inviteId) }

    fun declineInvite(inviteId: Int) = viewModelScope.launch { declineInviteBody(inviteId) }

    /**
     * onLeagueChanged comes before the decline request, and the model is rebuilt only once the
     * repository call returns.
     */
    fun declineInviteRoundRobin(inviteId: Int) = viewModelScope.launch {
        try {
            view.onLeagueChanged()
            roundRobinInviteRepository.declineInvite(inviteId)
            view.selectPlayer(presenterRequestModel())
        } catch (ioError: IOException) {
            errorPresenter.presentError(ioError)
        } finally {
            view.loadMarket()
        }
    }

    /**
     * LeagueParticipationException is caught ahead of IOException, so its message reaches the view
     * as text through showMessage; on either failure the model is not rebuilt, but loadMarket
     * still runs.
     */
    fun requestInvite(slug: String) = viewModelScope.launch {
        try {
            view.onLeagueChanged()
            leagueInviteRepository.requestInvite(slug)
            view.selectPlayer(presenterRequestModel())
        } catch (error: LeagueParticipationException) {
            view.showMessage(error.message)
        } catch (ioError: IOException) {
            errorPresenter.presentError(ioError)
        } finally {
            view.loadMarket()
        }
    }

    /**
     * Hands the user's league counts on to the older screens: classic leagues as removed items,
     * knockouts as selected ones.
     */
    internal fun updateLegacyElravex(): Job = viewModelScope.launch {
        // Only data is read, so any cache error carried with it is dropped here; four leagues with
        // one knockout give onItemRemoved(3) and onItemSelected(1).
        val leagues = myLeaguesRepository.getLeagues().data
        legacyElravex.onItemRemoved(leagues.count { !it.isKnockout })
        legacyElravex.onItemSelected(leagues.count { it.isKnockout })
    }

    /**
     * All sources are fetched together; the last created leagues are matched against the user's
     * leagues by id and against the invites by slug.
     */
    internal suspend fun presenterRequestModel(): CompetitionPresenterRequestModel {
        // collect returns a CachedData's data even when an exception came with it and records that
        // exception, so cached values still fill the model.
        val errors = mutableListOf<IOException>()
        fun <T> CachedData<T>.collect(): T = data.also { exception?.let { errors.add(it) } }
        // All six async calls start before the first await, so the fetches run concurrently; an
        // IOException thrown by one surfaces at its await and propagates to the caller, such as
        // fetchItems' catch.
        val highlights = viewModelScope.async { highlightRepository.getHighlights() }
        val lastCreated = viewModelScope.async { lastCreatedRepository.fetchLastCreatedLeagues() }
        val myLeagues = viewModelScope.async { myLeaguesRepository.getLeagues() }
        val invites = viewModelScope.async { leagueInviteRepository.observeInvitation() }
        val isPro = viewModelScope.async { proStatusRepository.fetch().isPro }
        val status = viewModelScope.async { marketStatusRepository.getStatus() }

        val lastCreatedLeagues = lastCreated.await().collect()
        val leagues = myLeagues.await().collect()
        val allInvites = invites.await().collect()
        // Last created ids 1, 2, 3 against user league ids 2 and 7 give participating [2]; if
        // league 1 is CLOSED, inviteOnlyNotParticipating is [1].
        val participating = lastCreatedLeagues.filter { league -> leagues.any { it.id == league.id } }
        val model = CompetitionPresenterRequestModel(
            highlights = highlights.await().collect(),
            lastCreated = lastCreatedLeagues,
            lastCreatedParticipating = participating,
            inviteOnlyNotParticipating = lastCreatedLeagues.filter { it.privacy == Privacy.CLOSED && it !in participating },
            receivedInvitesLeagues = lastCreatedLeagues.filter { league -> allInvites.received.any { it.league.slug == league.slug } },
            sentInvitesLeagues = lastCreatedLeagues.filter { league -> allInvites.sent.any { it.league.slug == league.slug } },
            receivedInvites = allInvites.received,
            isAtLimitOnClassicLeagues = limitVerifier.isAtClassicLimit(leagues),
            isAtLimitOnKnockoutLeagues = limitVerifier.isAtKnockoutLimit(leagues),
            isPro = isPro.await(),
            marketStatusEnum = status.await().collect().status,
            touchpointExpressTitle = touchpointExpressText(),
            touchpointExpressDescription = touchpointExpressButton(),
            touchpointExpressLink = touchpointExpressUrl()
        )
        // Only the first cache error is reported, after the model is complete; isPro has no
        // CachedData wrapper and never adds to errors.
        errors.firstOrNull()?.let { errorPresenter.presentInvalidCacheError(it) }
        return model
    }
}
