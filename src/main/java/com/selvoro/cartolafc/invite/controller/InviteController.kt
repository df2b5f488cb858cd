package com.selvoro.cartolafc.invite.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.cartolafc.auth.Authenticator
import com.selvoro.cartolafc.invite.challenge.repository.ChallengeInviteRepository
import com.selvoro.cartolafc.invite.challenge.repository.ChallengeInviteRepositoryImpl
import com.selvoro.cartolafc.invite.league.repository.LeagueInviteRepository
import com.selvoro.cartolafc.invite.league.repository.LeagueInviteRepositoryImpl
import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInviteRepository
import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInviteRepositoryImpl
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import com.selvoro.core.asyncInScope
import app.error2.ErrorPresenter
import app.invite.lists.InviteListsPublisher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import ui.progress.VisibilityController
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.io.IOException

class InviteController(
    private val presenter: InviteListsPublisher,
    leagueInviteRepository: LeagueInviteRepositoryImpl,
    challengeInviteRepository: ChallengeInviteRepositoryImpl,
    roundRobinLeagueInviteRepository: RoundRobinLeagueInviteRepositoryImpl,
    private val leagueInviteAccepter: InviteAcceptor,
    private val challengeInviteAccepter: InviteSubmitter,
    private val roundRobinLeagueInviteAccepter: InviteRejector,
    private val loadingIndicator: VisibilityController,
    private val errorPresenter: ErrorPresenter,
    teamRepository: TeamRepositoryImpl,
    private val settings: ViewTextWatcher
) : ViewModel() {

    private val leagueInviteRepository: LeagueInviteRepository = leagueInviteRepository
    private val challengeInviteRepository: ChallengeInviteRepository = challengeInviteRepository
    private val roundRobinLeagueInviteRepository: RoundRobinLeagueInviteRepository = roundRobinLeagueInviteRepository
    private val teamRepository: TeamRepository = teamRepository

    class Builder : KoinComponent {
        lateinit var presenter: InviteListsPublisher
        lateinit var auth: Authenticator
        lateinit var loadingIndicator: VisibilityController
        lateinit var errorPresenter: ErrorPresenter
        lateinit var settings: ViewTextWatcher
        internal val leagueInviteRepository by inject<LeagueInviteRepository>()
        internal val challengeInviteRepository by inject<ChallengeInviteRepository>()
        internal val roundRobinLeagueInviteRepository by inject<RoundRobinLeagueInviteRepository>()
    }

    fun acceptLordeTiaInviteFree(leagueInviteId: Int) {
        asyncInScope {
            acceptLeagueInvite(leagueInviteId)
        }
    }

    fun acceptLordeTiaInvitePro(leagueInviteId: Int) {
        asyncInScope {
            acceptLeagueInvite(leagueInviteId)
        }
    }

    fun declineLeagueInvite(leagueInviteId: Int) {
        asyncInScope {
            leagueInviteRepository.declineInvite(leagueInviteId)
            fetchItemsSync()
        }
    }

    private suspend fun acceptLeagueInvite(leagueInviteId: Int) {
        leagueInviteRepository.acceptInvite(leagueInviteId)
        leagueInviteAccepter.accept()
        fetchItemsSync()
    }

    fun acceptRoundRobinLeagueInviteFree(roundRobinInviteId: Int) {
        asyncInScope {
            acceptRoundRobinLeagueInvite(roundRobinInviteId)
        }
    }

    fun acceptRoundRobinLeagueInvitePro(roundRobinInviteId: Int) {
        asyncInScope {
            acceptRoundRobinLeagueInvite(roundRobinInviteId)
        }
    }

    fun declineRoundRobinLeagueInvite(roundRobinInviteId: Int) {
        asyncInScope {
            roundRobinLeagueInviteRepository.declineInvite(roundRobinInviteId)
            fetchItemsSync()
        }
    }

    private suspend fun acceptRoundRobinLeagueInvite(roundRobinInviteId: Int) {
        roundRobinLeagueInviteRepository.acceptInvite(roundRobinInviteId)
        roundRobinLeagueInviteAccepter.reject()
        fetchItemsSync()
    }

    fun acceptChallengeInviteFree(challengeId: Int) {
        asyncInScope {
            acceptChallengeInvite(challengeId)
        }
    }

    fun acceptChallengeInvitePro(challengeId: Int) {
        asyncInScope {
            acceptChallengeInvite(challengeId)
        }
    }

    fun declineChallengeInvite(challengeId: Int) {
        asyncInScope {
            challengeInviteRepository.declineInvitation(challengeId)
            fetchItemsSync()
        }
    }

    private suspend fun acceptChallengeInvite(challengeId: Int) {
        challengeInviteRepository.acceptInvitation(challengeId)
        challengeInviteAccepter.clearCache()
        fetchItemsSync()
    }

    fun acceptKnockoutInviteFree(knockoutInviteId: Int) {
        asyncInScope {
            acceptLeagueInvite(knockoutInviteId)
        }
    }

    fun acceptKnockoutInvitePro(knockoutInviteId: Int) {
        asyncInScope {
            acceptLeagueInvite(knockoutInviteId)
        }
    }


    fun fetchItems() = asyncInScope {
        fetchItemsSync()
    }

    private suspend fun fetchItemsSync() {
        try {
            loadingIndicator.show()
            val leagueInvitesDef = viewModelScope.async(Dispatchers.Default) {
                leagueInviteRepository.observeInvitation()
            }
            val challengeInvitesDef = viewModelScope.async(Dispatchers.Default) {
                challengeInviteRepository.pendingInvitations()
            }
            val roundRobinLeagueInvitesDef = viewModelScope.async(Dispatchers.Default) {
                roundRobinLeagueInviteRepository.fetchInvites()
            }
            val teamDef = viewModelScope.async(Dispatchers.Default) {
                teamRepository.getTeam()
            }

            val leagueInvites = leagueInvitesDef.await()
            val challengeInvites = challengeInvitesDef.await()
            val roundRobinLeagueInvites = roundRobinLeagueInvitesDef.await()
            val team = teamDef.await()

            presenter.publishLists(
                lordeTiaInvites = leagueInvites.data.received,
                challengeInvites = challengeInvites.data,
                roundRobinLeagueInvites = roundRobinLeagueInvites.data,
                isPro = team.data.isPro()
            )
            presenter.publishLeagues(
                entrance = leagueInvites.data.requests,
                isPro = team.data.isPro()
            )

            errorPresenter.hideError()
            // Only the first cached-data error found is reported
            leagueInvites.exception?.let(errorPresenter::presentInvalidCacheError)
                    ?: challengeInvites.exception?.let(errorPresenter::presentInvalidCacheError)
                    ?: roundRobinLeagueInvites.exception?.let(errorPresenter::presentInvalidCacheError)
                    ?: team.exception?.let(errorPresenter::presentInvalidCacheError)
        } catch (exception: IOException) {
            errorPresenter.presentError(exception)
        } finally {
            loadingIndicator.hide()
        }
    }
}
