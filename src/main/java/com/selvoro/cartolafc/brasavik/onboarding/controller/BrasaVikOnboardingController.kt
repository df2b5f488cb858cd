/*
 * Loads onboarding leagues and reports the result to a presenter, a progress indicator and an
 * error presenter. fetchItems hides any earlier error and shows progress. It then awaits prized
 * leagues from the repository, then the under-age check, and passes both to the presenter. The
 * repository response carries data and an optional exception, so leagues are shown first and any
 * attached exception is then reported as a cache error. invalidateCache clears stored leagues in a
 * separate async job.
 */
package com.selvoro.cartolafc.brasavik.onboarding.controller

import androidx.lifecycle.ViewModel
import app.error2.ErrorPresenter
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.underaged.UnderAgedUserChecker
import com.selvoro.cartolafc.auth.underaged.UnderAgedUserCheckerImpl
import com.selvoro.cartolafc.brasavik.repository.BrasaVikRepository
import com.selvoro.cartolafc.brasavik.repository.BrasaVikRepositoryImpl
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import java.io.IOException
import kotlinx.coroutines.Job
import ui.progress.VisibilityController

class BrasaVikOnboardingController(
        private val presenter: BrasaVikOnboardingView,
        repository: BrasaVikRepositoryImpl,
        private val progressIndicator: VisibilityController,
        private val errorHandler: ErrorPresenter,
        underAgedChecker: UnderAgedUserCheckerImpl
) : ViewModel() {

    private val repository: BrasaVikRepository = repository
    private val underAgedChecker: UnderAgedUserChecker = underAgedChecker

    fun fetchItems() = launchInScope {
        try {
            errorHandler.hideError()
            progressIndicator.show()

            // The presenters update on the main thread; the request and the cache run on IO.
            val cacheResponse = asyncInScope { repository.fetchPrizedLeagues() }.await()

            val leagues = cacheResponse.data
            // Starts only after the league fetch has finished, not alongside it, because each
            // async is awaited at once.
            val isUnderAged = asyncInScope { underAgedChecker.isUnderAged() }.await()

            presenter.showLeagues(leagues, isUnderAged)

            cacheResponse.exception?.let { exception ->
                errorHandler.presentInvalidCacheError(exception)
            }
        } catch (error: IOException) {
            // Only IOException is caught here; other exception types are not, but finally still
            // hides progress.
            errorHandler.presentError(error)
        } finally {
            progressIndicator.hide()
        }
    }

    fun invalidateCache(): Job = asyncInScope {
        repository.clearLeagues()
    }

    class Builder {
        var presenter: BrasaVikOnboardingView? = null
        var loader: VisibilityController? = null
        var errorHandler: ErrorPresenter? = null
        var auth: Auth? = null
    }
}
