/*
 * Loads the data for the patrimony reset activation screen. fetchItems starts the line-up,
 * interstitial and full market status requests together, then waits for the line-up first and
 * passes it to the presenter with an optional interstitial. It reports any exception carried by
 * the line-up result, then passes the initial cartoleta amount. An IOException thrown inside the
 * try shows an error through errorView instead.
 */
package com.selvoro.cartolafc.reset.activation.controller

import android.content.Context
import androidx.lifecycle.ViewModel
import app.error2.ErrorPresenter
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import java.io.IOException

class PatrimonyResetActivationController(
    private val presenter: ResetActivationController,
    private val errorView: ErrorPresenter,
    teamRepository: LineUpRepositoryImpl,
    advertisementRepository: AdvertisementRepositoryImpl,
    private val marketStatusRepository: MarketStatusRepository
) : ViewModel() {

    /**
     * The constructor takes concrete implementations, but these fields are typed to the
     * interfaces, so the rest of the class relies only on interface methods.
     */
    private val teamRepository: LineUpRepository = teamRepository
    private val advertisementRepository: AdvertisementRepository = advertisementRepository

    class ControllerDependencies {
        var context: Context? = null
        var authRepository: Auth? = null
        var presenter: ResetActivationController? = null
        var errorView: ErrorPresenter? = null
    }

    fun fetchItems() = launchInScope {
        try {
            errorView.hideError()
            val resultDeferred = asyncInScope { teamRepository.getLineUp() }
            val interstitialDeferred = asyncInScope {
                advertisementRepository.getInterstitial()
            }
            val fullStatus = asyncInScope {
                marketStatusRepository.getFullStatus()
            }
            val result = resultDeferred.await()
            val lineUp = result.data
            // The interstitial is only used for teams that are not pro
            val interstitialConfig = if (lineUp.team?.isPro == false) {
                // The interstitial is awaited only when isPro is exactly false; a null team gives
                // null == false, which is false, so no interstitial is shown.
                interstitialDeferred.await()
            } else {
                null
            }
            presenter.onLineUpLoaded(lineUp, interstitialConfig)
            // This runs after onLineUpLoaded, so the line-up data is still shown when its result
            // also carries an exception.
            result.exception?.let { errorView.presentInvalidCacheError(it) }
            // The status is awaited last, so a slow status call delays only this step, not the
            // line-up display.
            presenter.onRoundChanged(fullStatus.await().data.initialCartoletaAmount)
        } catch (exception: IOException) {
            errorView.presentError(exception)
        }
    }
}
