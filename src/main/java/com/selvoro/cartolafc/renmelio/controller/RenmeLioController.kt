package com.selvoro.cartolafc.renmelio.controller

import androidx.lifecycle.viewModelScope
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.io.IOException

class RenmeLioController {
    fun fetchAhtletesSelectedCompare(listAthletesIds: IntArray?) = launchInScope {
        // The market status is awaited before anything else because it decides which set of
        // requests to start. A failure here happens outside the try blocks below, so errorView
        // doesn't handle it.
        val deferredStatus = asyncInScope { marketStatusRepositoryDef() }
        val status = deferredStatus.await().data
        // Only OPEN and CLOSED are handled. Any other status shows no loading, no error and no
        // comparison.
        when(status.status) {
            StatusEnum.OPEN -> {
                // If the ids are null, nothing is requested or shown.
                listAthletesIds?.let {
                    // All requests start here and run at the same time. They are only awaited
                    // inside the try, so an IOException from any of them reaches presentError.
                    val deferredAthleteOne = asyncInScope { masterCatAthleteOneInfoListDef(it) }
                    val deferredAthleteTwo = viewModelScope.async(Dispatchers.IO) { masterCatAthleteTwoInfoListDef(it) }
                    val deferredMarketOne = viewModelScope.async(Dispatchers.IO) { marketAthleteOneListDef(it) }
                    val deferredMarketTwo = viewModelScope.async(Dispatchers.IO) { marketAthleteTwoListDef(it) }
                    val deferredFutureGames = viewModelScope.async(Dispatchers.IO) { matches() }

                    errorView.hideError()
                    loadingView.show()
                    try {
                        compareOpenView.compare(
                            athleteOne = deferredAthleteOne.await()?.data,
                            athleteTwo = deferredAthleteTwo.await()?.data,
                            marketOne = deferredMarketOne.await(),
                            marketTwo =  deferredMarketTwo.await(),
                            futureGames = deferredFutureGames.await().data
                        )
                    } catch (networkException: IOException) {
                        errorView.presentError(networkException)
                    } finally {
                        // This runs on success and on error, so the loader never stays visible.
                        loadingView.hide()
                    }
                }
            }
            // When the market is closed, the future games are replaced by the scored athletes and
            // the partial valorization.
            StatusEnum.CLOSED -> {
                listAthletesIds?.let {
                    val deferredAthleteOne = asyncInScope { masterCatAthleteOneInfoListDef(it) }
                    val deferredAthleteTwo = viewModelScope.async(Dispatchers.IO) { masterCatAthleteTwoInfoListDef(it) }
                    val deferredMarketOne = viewModelScope.async(Dispatchers.IO) { marketAthleteOneListDef(it) }
                    val deferredMarketTwo = viewModelScope.async(Dispatchers.IO) { marketAthleteTwoListDef(it) }
                    val deferredScored = viewModelScope.async(Dispatchers.IO) { fenmeLixListDef() }
                    val deferredValorization = viewModelScope.async(Dispatchers.IO) { athletePartialValorizationDef() }

                    errorView.hideError()
                    loadingView.show()
                    try {
                        compareClosedView.compare(
                            athleteOne = deferredAthleteOne.await()?.data,
                            athleteTwo = deferredAthleteTwo.await()?.data,
                            scoredAthletes = deferredScored.await().data,
                            marketOne = deferredMarketOne.await(),
                            marketTwo =  deferredMarketTwo.await(),
                            valorization = deferredValorization.await().data
                        )
                    } catch (networkException: IOException) {
                        errorView.presentError(networkException)
                    } finally {
                        loadingView.hide()
                    }
                }
            }
        }
    }
}
