/*
 * Loads the data for a reports screen, passes it to a renderer, and drives a loading indicator and
 * an error display. One entry point starts four repository loads, waits for all of them, renders
 * the combined result, and then shows at most one error. Each result carries both data and an
 * optional exception.
 */
package com.selvoro.cartolafc.reports.controller

import androidx.lifecycle.ViewModel
import app.reports.ReportsSource
import app.error2.ErrorPresenter
import ui.progress.VisibilityController
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepository
import com.selvoro.cartolafc.pendingpayment.PendingPaymentRepository
import com.selvoro.cartolafc.reports.repository.ReportsRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import java.io.IOException

class ReportController internal constructor(
    private val renderer: ReportsSource,
    private val reportsRepository: ReportsRepository,
    private val teamRepository: TeamRepository,
    private val paymentRepository: PendingPaymentRepository,
    private val leaguesRepository: MyLeaguesRepository,
    private val loader: VisibilityController,
    private val errorHandler: ErrorPresenter
) : ViewModel() {

    class ReportDependencies {
        lateinit var renderer: ReportsSource
        lateinit var loader: VisibilityController
        lateinit var errorHandler: ErrorPresenter
        lateinit var authRepository: Auth
    }

    /**
     * The loader is shown before loading, and the finally block hides it on every exit, including
     * after an IOException.
     */
    fun fetchItems() = launchInScope {
        loader.show()
        errorHandler.hideError()

        try {
            // All four loads start before the first await, so they can overlap; the awaits below
            // only fix the order results are read in.
            val reportsDef = asyncInScope { reportsRepository.createOptions() }
            val teamDef = asyncInScope { teamRepository.getTeam() }
            val paymentDef = asyncInScope { paymentRepository.hasPendingPayment() }
            val leaguesDef = asyncInScope { leaguesRepository.get() }

            val reportsList = reportsDef.await()
            val teamEntityResult = teamDef.await()
            val teamEntity = teamEntityResult.data
            val isPro = teamEntity.isPro
            val token = teamEntity.proRaffleToken
            val hasPendingPayment = paymentDef.await()
            val leagues = leaguesDef.await()
            // Only each league's slug reaches the renderer.
            val slugs = leagues.data.mapTo(ArrayList()) { it.slug }

            // Rendering runs even when a result holds an exception, using whatever data that
            // result carries.
            renderer.updateReports(reportsList.data, isPro, token, hasPendingPayment.data, slugs)

            // Report the first failure among the results, if any
            (reportsList.exception
                    ?: teamEntityResult.exception
                    ?: hasPendingPayment.exception
                    ?: leagues.exception)?.let {
                // If the team and leagues loads both fail, only the team exception is shown.
                errorHandler.presentInvalidCacheError(it)
            }
        } catch (exception: IOException) {
            errorHandler.presentError(exception)
        } finally {
            loader.hide()
        }
    }
}
