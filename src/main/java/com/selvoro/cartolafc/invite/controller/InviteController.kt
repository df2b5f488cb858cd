/*
 * Drives the invite screen: each public action launches a coroutine that declines or accepts a
 * league, round-robin league, challenge or knockout invite. Declines call the matching repository,
 * then reload everything through fetchItemsSync, and show any IOException through errorPresenter.
 * League, round-robin and challenge accepts have suspend helpers that call the repository, then
 * one injected follow-up object, then the same reload. fetchItemsSync is the shared refresh path:
 * it loads the three invite collections and the team in parallel and publishes them with the
 * team's pro flag. It also reports network or stale-cache errors and shows the loading indicator
 * while it runs.
 */
package com.selvoro.cartolafc.invite.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.Authenticator
import com.selvoro.cartolafc.invite.challenge.repository.ChallengeInviteRepository
import com.selvoro.cartolafc.invite.challenge.repository.ChallengeInviteRepositoryImpl
import com.selvoro.cartolafc.invite.league.repository.LeagueInviteRepository
import com.selvoro.cartolafc.invite.league.repository.LeagueInviteRepositoryImpl
import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInviteRepository
import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInviteRepositoryImpl
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import com.selvoro.core.launchInScope
import app.error2.ErrorPresenter
import app.invite.lists.InviteListsPublisher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import ui.progress.VisibilityController
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.io.IOException

/**
 * Receives concrete repository implementations but stores them as their interfaces in the fields
 * below, so the class body only calls interface methods.
 */
class InviteController(
    private val presenter: InviteListsPublisher,
    leagueInviteRepository: LeagueInviteRepositoryImpl,
    challengeInviteRepository: ChallengeInviteRepositoryImpl,
    roundRobinLeagueInviteRepository: RoundRobinLeagueInviteRepositoryImpl,
    private val leagueInviteAccepter: InviteAcceptor,
    private val challengeInviteAccepter: InviteSubmitter,
    private val roundRobinLeagueInviteAccepter: InviteRejector,
    private val loadingIndicator: VisibilityController,
    internal val errorPresenter: ErrorPresenter,
    teamRepository: TeamRepositoryImpl,
    internal val settings: ViewTextWatcher
) : ViewModel() {

    /**
     * Typed as the interface and internal, so code elsewhere in the module reaches the same
     * instance the refresh reads from.
     */
    internal val leagueInviteRepository: LeagueInviteRepository = leagueInviteRepository
    internal val challengeInviteRepository: ChallengeInviteRepository = challengeInviteRepository
    internal val roundRobinLeagueInviteRepository: RoundRobinLeagueInviteRepository = roundRobinLeagueInviteRepository
    private val teamRepository: TeamRepository = teamRepository

    /**
     * The lateinit properties must be assigned before they are read, or Kotlin throws
     * UninitializedPropertyAccessException. The three repositories are resolved lazily from Koin
     * on first access.
     */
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

    /**
     * Each invite kind has a free and a pro entry point, and each one only wraps its matching
     * ...Launch suspend call in launchInScope.
     */
    fun acceptLordeTiaInviteFree(leagueInviteId: Int) {
        launchInScope {
            acceptLordeTiaInviteFreeLaunch(leagueInviteId)
        }
    }

    fun acceptLordeTiaInvitePro(leagueInviteId: Int) {
        launchInScope {
            acceptLordeTiaInviteProLaunch(leagueInviteId)
        }
    }

    /**
     * The refresh runs only after a successful decline. An IOException skips the refresh and is
     * shown instead, and other exception types are not caught here.
     */
    fun declineLeagueInvite(leagueInviteId: Int) {
        launchInScope {
            try {
                leagueInviteRepository.declineInvite(leagueInviteId)
                fetchItemsSync()
            } catch (exception: IOException) {
                errorPresenter.presentError(exception)
            }
        }
    }

    /**
     * Runs strictly in sequence. An exception from the repository accept stops the follow-up call
     * and the refresh, and it propagates to the caller because nothing is caught here.
     */
    internal suspend fun acceptLeagueInvite(leagueInviteId: Int) {
        leagueInviteRepository.acceptInvite(leagueInviteId)
        leagueInviteAccepter.accept()
        fetchItemsSync()
    }

    fun acceptRoundRobinLeagueInviteFree(roundRobinInviteId: Int) {
        launchInScope {
            acceptRoundRobinLeagueInviteFreeLaunch(roundRobinInviteId)
        }
    }

    fun acceptRoundRobinLeagueInvitePro(roundRobinInviteId: Int) {
        launchInScope {
            acceptRoundRobinLeagueInviteProLaunch(roundRobinInviteId)
        }
    }

    /**
     * Same flow as declineLeagueInvite, against the round-robin repository.
     */
    fun declineRoundRobinLeagueInvite(roundRobinInviteId: Int) {
        launchInScope {
            try {
                roundRobinLeagueInviteRepository.declineInvite(roundRobinInviteId)
                fetchItemsSync()
            } catch (exception: IOException) {
                errorPresenter.presentError(exception)
            }
        }
    }

    /**
     * Same ordering as acceptLeagueInvite, with the round-robin repository and its follow-up
     * object.
     */
    internal suspend fun acceptRoundRobinLeagueInvite(roundRobinInviteId: Int) {
        roundRobinLeagueInviteRepository.acceptInvite(roundRobinInviteId)
        roundRobinLeagueInviteAccepter.reject()
        fetchItemsSync()
    }

    fun acceptChallengeInviteFree(challengeId: Int) {
        launchInScope {
            acceptChallengeInviteFreeLaunch(challengeId)
        }
    }

    fun acceptChallengeInvitePro(challengeId: Int) {
        launchInScope {
            acceptChallengeInviteProLaunch(challengeId)
        }
    }

    /**
     * Same flow as declineLeagueInvite, but through declineInvitation on the challenge repository.
     */
    fun declineChallengeInvite(challengeId: Int) {
        launchInScope {
            try {
                challengeInviteRepository.declineInvitation(challengeId)
                fetchItemsSync()
            } catch (exception: IOException) {
                errorPresenter.presentError(exception)
            }
        }
    }

    /**
     * Same ordering as acceptLeagueInvite, with the challenge repository and its follow-up object.
     */
    internal suspend fun acceptChallengeInvite(challengeId: Int) {
        challengeInviteRepository.acceptInvitation(challengeId)
        challengeInviteAccepter.clearCache()
        fetchItemsSync()
    }

    fun acceptKnockoutInviteFree(knockoutInviteId: Int) {
        launchInScope {
            acceptKnockoutInviteFreeLaunch(knockoutInviteId)
        }
    }

    fun acceptKnockoutInvitePro(knockoutInviteId: Int) {
        launchInScope {
            acceptKnockoutInviteProLaunch(knockoutInviteId)
        }
    }


    /**
     * Lets non-suspending callers trigger the same reload that every decline and accept ends with.
     */
    fun fetchItems() = launchInScope {
        fetchItemsSync()
    }

    internal suspend fun fetchItemsSync() {
        try {
            // Shown before any load starts, and the finally block hides it on every exit path,
            // including exceptions that are not IOException.
            loadingIndicator.show()
            // All four loads start immediately on Dispatchers.Default and run concurrently. The
            // total wait is about that of the slowest load rather than the sum of all four.
            val leagueInvitesDef = viewModelScope.async(Dispatchers.Default) {
                leagueInviteRepository.observeInvitation()
            }
            val challengeInvitesDef = viewModelScope.async(Dispatchers.Default) {
                challengeInviteRepository.getPendingInvitations()
            }
            val roundRobinLeagueInvitesDef = viewModelScope.async(Dispatchers.Default) {
                roundRobinLeagueInviteRepository.fetchInvites()
            }
            val teamDef = viewModelScope.async(Dispatchers.Default) {
                teamRepository.getTeam()
            }

            // Awaited in a fixed order. If any load threw an IOException, await rethrows it into
            // the catch below, and nothing is published.
            val leagueInvites = leagueInvitesDef.await()
            val challengeInvites = challengeInvitesDef.await()
            val roundRobinLeagueInvites = roundRobinLeagueInvitesDef.await()
            val team = teamDef.await()

            // Each result carries data plus an optional exception. The data is published even when
            // an exception is set, so lists still show values while a cache error is reported.
            // Received league invites go to the lists, and league requests go to publishLeagues.
            presenter.publishLists(
                leagueInvites.data.received,
                challengeInvites.data,
                roundRobinLeagueInvites.data,
                team.data.isPro
            )
            presenter.publishLeagues(
                leagueInvites.data.requests,
                team.data.isPro
            )

            // Clears any earlier error first, so a reload with no exceptions leaves no stale
            // message on screen.
            errorPresenter.hideError()
            // Only the first cached-data error found is reported
            leagueInvites.exception?.let(errorPresenter::presentInvalidCacheError)
                    ?: challengeInvites.exception?.let(errorPresenter::presentInvalidCacheError)
                    ?: roundRobinLeagueInvites.exception?.let(errorPresenter::presentInvalidCacheError)
                    ?: team.exception?.let(errorPresenter::presentInvalidCacheError)
        } catch (exception: IOException) {
            // Reached when the repository calls or an await throw an IOException; by then nothing
            // from this pass has been published.
            errorPresenter.presentError(exception)
        } finally {
            loadingIndicator.hide()
        }
    }
}
