package com.selvoro.cartolafc.league.detail.classic.controller

import com.selvoro.cartolafc.invite.league.repository.LeagueInviteRepository
import com.selvoro.cartolafc.league.participate.repository.LeagueParticipateRepository
import com.selvoro.cartolafc.sponsors.regulation.repository.LeagueRegulationRepository
import java.io.IOException

class LordeTiaController(
    private val leagueParticipateRepository: LeagueParticipateRepository,
    private val leagueInviteRepository: LeagueInviteRepository,
    private val regulationRepository: LeagueRegulationRepository,
    private val errorPresenter: ErrorPresenter,
    private val loadingView: LoadingView
) {
    /**
     * Returns true only when the repository call completes without throwing; an IOException goes
     * to errorPresenter and yields false.
     */
    suspend fun leaveEditorialSystemLeague(leagueSlug: String): Boolean {
        return try {
            loadingView.show()
            leagueParticipateRepository.leaveLeague(leagueSlug)
            true
        } catch (e: IOException) {
            errorPresenter.presentError(e)
            false
        } finally {
            // Runs on every exit, including exceptions other than IOException and coroutine
            // cancellation, which propagate uncaught, so the loading view is hidden either way.
            loadingView.hide()
        }
    }

    suspend fun participateEditorialSystemLeague(leagueSlug: String): Boolean {
        return try {
            loadingView.show()
            leagueParticipateRepository.participateLeague(leagueSlug)
            true
        } catch (e: IOException) {
            errorPresenter.presentError(e)
            false
        } finally {
            loadingView.hide()
        }
    }

    suspend fun rejectRegulation(leagueServiceId: Int): Boolean {
        return try {
            // Clears any error left by an earlier attempt before retrying; the other methods do
            // not clear it.
            errorPresenter.hideError()
            loadingView.show()
            regulationRepository.rejectRegulation(leagueServiceId)
            true
        } catch (e: IOException) {
            errorPresenter.presentError(e)
            false
        } finally {
            loadingView.hide()
        }
    }

    suspend fun requestParticipate(leagueSlug: String): Boolean {
        return try {
            loadingView.show()
            leagueInviteRepository.requestParticipation(leagueSlug)
            true
        } catch (e: IOException) {
            errorPresenter.presentError(e)
            false
        } finally {
            loadingView.hide()
        }
    }
}
