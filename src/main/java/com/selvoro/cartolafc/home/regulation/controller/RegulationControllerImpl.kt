/*
 * Drives a regulation alert for one league: each public action launches a job through
 * asyncInScope, resolves a service id from the user's leagues, calls the regulation repository and
 * then tells the RegulationAlertListener which alert or message to show. If no service id is
 * found, the job ends without any further view call. IOExceptions are caught in each job. Accept
 * and reject then show a status and hide loading, while the other jobs print or ignore the
 * exception. fetchRegulation and warningClicked both go through showAcceptAlert.
 */
package com.selvoro.cartolafc.home.regulation.controller

import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepositoryImpl
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepository
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepositoryImpl
import com.selvoro.core.asyncInScope
import regulation.alert.RegulationAlertListener
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class RegulationControllerImpl(
    regulationRepository: RegulationRepositoryImpl,
    private val view: RegulationAlertListener,
    myLeaguesRepository: MyLeaguesRepositoryImpl
) :
    ViewModel(),
    RegulationController {

    /**
     * The constructor takes the concrete implementations, but the fields keep only the interface
     * types, so later code uses just the repository contracts.
     */
    private val regulationRepository: RegulationRepository = regulationRepository
    private val myLeaguesRepository: LeagueRepository = myLeaguesRepository

    override fun acceptRegulation(): Job {
        return asyncInScope {
            try {
                // When no service id is found, the coroutine returns here, so neither hideLoading
                // nor any message is called.
                val serviceId = getProLeagueServiceId() ?: return@asyncInScope
                regulationRepository.accept(serviceId)
                // Runs only after accept returns without throwing. An IOException skips to the
                // catch block instead.
                view.hideLoading()
                view.showQualifiedMessage()
            } catch (e: IOException) {
                view.showAcceptionStatus()
                view.hideLoading()
            }
        }
    }

    override fun rejectRegulation(): Job {
        return asyncInScope {
            try {
                val serviceId = getProLeagueServiceId() ?: return@asyncInScope
                regulationRepository.reject(serviceId)
                view.hideLoading()
                view.showPendingChangeMessage()
            } catch (e: IOException) {
                view.showRejectionStatus()
                view.hideLoading()
            }
        }
    }

    override fun fetchRegulation(): Job {
        return asyncInScope {
            view.hideLoading()
            // delay suspends for 250 ms, without blocking the running thread, before the
            // regulation is fetched.
            delay(250)
            showAcceptAlert()
        }
    }

    override fun checkRegulationStatus(): Job {
        return asyncInScope {
            try {
                val serviceId = getProLeagueServiceId() ?: return@asyncInScope
                val regulationResponse = regulationRepository.getRegulation(serviceId)
                val regulation = regulationResponse.data

                // Branch order matters. With rejectedDate set and acceptedDate null, the first
                // branch wins and shows the ineligible message. With both dates null, the
                // acceptance alert shows. With only acceptedDate set, nothing is shown.
                when {
                    regulationResponse.exception == null && regulation.rejectedDate != null -> {
                        view.showIneligibleMessage(regulation)
                    }
                    regulationResponse.exception == null && regulation.acceptedDate == null -> {
                        view.showAcceptionAlert(regulation)
                    }
                    else -> {}
                }
            } catch (e: IOException) {
            }
        }
    }

    override fun dismissRegulation(): Job {
        return asyncInScope {
            // Loading is shown and the 250 ms pause runs before the service id is resolved. The
            // rejection alert appears only if the response carries no exception.
            view.showLoading()
            delay(250)
            try {
                val serviceId = getProLeagueServiceId() ?: return@asyncInScope
                val regulationResponse = regulationRepository.getRegulation(serviceId)
                if (regulationResponse.exception == null) {
                    view.showRejectionAlert(regulationResponse.data)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private suspend fun showAcceptAlert() {
        try {
            // A plain return here, because this is an ordinary suspend function rather than a
            // coroutine lambda.
            val serviceId = getProLeagueServiceId() ?: return
            val regulationResponse = regulationRepository.getRegulation(serviceId)
            if (regulationResponse.exception == null) {
                val regulation = regulationResponse.data
                view.showAcceptionAlert(regulation)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the accept alert without the hideLoading call and pause that fetchRegulation adds.
     */
    fun warningClicked(): Job {
        return asyncInScope {
            showAcceptAlert()
        }
    }

    /**
     * Resolves the id in two repository reads: the league list, then the detail of the league
     * found by slug. It returns null when no league has id 71 or when editorial or serviceId is
     * null. Exceptions from these reads reach the caller's catch.
     */
    private suspend fun getProLeagueServiceId(): Int? {
        val leagues = myLeaguesRepository.getLeagues().data
        // firstOrNull takes the first match, so any later leagues with the same id are ignored.
        val proLeague = leagues.firstOrNull { it.id == 71 }
            ?: return null

        val leagueDetail = myLeaguesRepository.getLeagueDetail(proLeague.slug).data
        val serviceId = leagueDetail.editorial?.serviceId ?: return null

        return serviceId
    }
}
