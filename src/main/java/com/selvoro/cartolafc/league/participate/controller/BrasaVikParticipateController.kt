/*
 * Joins a league in a background coroutine in three steps: it makes sure the user has permission
 * for the service and provisions if not, accepts the service's regulation if it is still
 * unaccepted, and then joins the league by slug. A loading indicator stays visible for the whole
 * run. Expected failures go to the error presenter and become false, while a cancelled provision
 * becomes false with no report. The nested Builder creates both repositories from factories that
 * are given the same Auth as the controller.
 */
package com.selvoro.cartolafc.league.participate.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error2.ErrorPresenter
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.exception.CheckPermissionFailedException
import com.selvoro.cartolafc.auth.exception.ProvisionCanceledException
import com.selvoro.cartolafc.auth.exception.ProvisionFailedException
import com.selvoro.cartolafc.league.participate.repository.LeagueParticipateRepository
import com.selvoro.cartolafc.league.participate.repository.LeagueParticipateRepositoryImpl
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepository
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepositoryImpl
import java.io.IOException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import ui.progress.VisibilityController

class BrasaVikParticipateController(
    private val loadingPresenter: VisibilityController,
    private val auth: Auth,
    regulationRepository: RegulationRepositoryImpl,
    leagueParticipateRepository: LeagueParticipateRepositoryImpl,
    private val errorPresenter: ErrorPresenter
) : ViewModel() {

    /**
     * Held under the interface types, so the rest of the class only uses RegulationRepository and
     * LeagueParticipateRepository members.
     */
    private val regulationRepository: RegulationRepository = regulationRepository
    private val leagueParticipateRepository: LeagueParticipateRepository = leagueParticipateRepository

    /**
     * The Deferred completes with true only when every step succeeds, so callers must await it to
     * learn the outcome.
     */
    fun participateBrasaVik(serviceId: Int, leagueSlug: String): Deferred<Boolean> {
        // Runs on the IO dispatcher and is cancelled together with the ViewModel's scope.
        return viewModelScope.async(context = Dispatchers.IO) {
            try {
                loadingPresenter.show()

                // Provisioning runs only when the permission check returns false; if it is
                // cancelled, control goes to the ProvisionCanceledException branch.
                if (!auth.checkPermission(serviceId)) {
                    auth.provision(serviceId)
                }

                val regulation = regulationRepository.getRegulation(serviceId).data
                // A null acceptedDate marks the regulation as not yet accepted, so it is accepted
                // before the join, which always runs last.
                if (regulation.acceptedDate == null) {
                    regulationRepository.accept(serviceId)
                }
                leagueParticipateRepository.participateLeague(leagueSlug)
                true
            } catch (e: CheckPermissionFailedException) {
                // Each caught failure is shown and turned into false; any other exception is not
                // caught here and is rethrown when the Deferred is awaited.
                errorPresenter.presentError(e)
                false
            } catch (e: ProvisionFailedException) {
                errorPresenter.presentError(e)
                false
            } catch (e: IOException) {
                // IOException subclasses such as LeagueOffensiveTextException are caught here too.
                errorPresenter.presentError(e)
                false
            } catch (e: ProvisionCanceledException) {
                // A cancelled provision is not reported as an error
                false
            } finally {
                // Runs on success, on caught failures and on uncaught exceptions, so the indicator
                // is hidden on every exit.
                loadingPresenter.hide()
            }
        }
    }

    /**
     * All three lateinit properties must be set before build, or reading them throws
     * UninitializedPropertyAccessException.
     */
    class Builder {
        lateinit var loadingPresenter: VisibilityController
        lateinit var auth: Auth
        lateinit var errorPresenter: ErrorPresenter

        /**
         * Both repository factories receive the same Auth instance that the controller uses.
         */
        fun build(): BrasaVikParticipateController {
            return BrasaVikParticipateController(
                loadingPresenter,
                auth,
                RegulationRepository.RegulationRepositoryFactory()
                    .apply { this.auth = this@Builder.auth }
                    .create(),
                LeagueParticipateRepository.Factory()
                    .apply { auth = this@Builder.auth }
                    .create(),
                errorPresenter
            )
        }
    }
}
