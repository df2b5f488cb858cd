/*
 * A ViewModel that fetches a status from the repository, passes its isPro flag to the listener and
 * then records the onboarding-news dialog flag, showing a loading indicator throughout and
 * presenting I/O errors.
 */
package com.selvoro.cartolafc.onboarding.news.controller

import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.dialog.flags.entity.FlagId
import com.selvoro.cartolafc.dialog.flags.interactor.SingleDisplayedDialogFlags
import com.selvoro.cartolafc.dialog.flags.interactor.DialogFlagsInteractor
import com.selvoro.core.asyncInScope
import org.koin.core.KoinComponent
import app.error2.ErrorPresenter
import app.pro.service.ProStatusFetcher
import app.pro.service.ProStatusRepository
import ui.progress.VisibilityController
import java.io.IOException

class NewsController(
    newsRepository: ProStatusRepository,
    private val newsStore: NewsOnboardingListener,
    private val loadingView: VisibilityController,
    private val errorView: ErrorPresenter,
    dialogFlags: SingleDisplayedDialogFlags
) : ViewModel() {

    /**
     * Parameters are kept as their supertype interfaces, limiting this class to fetch and
     * saveFlag.
     */
    private val newsRepository: ProStatusFetcher = newsRepository
    private val dialogFlags: DialogFlagsInteractor = dialogFlags

    /**
     * Clears any earlier error before loading; the flag is saved only after fetch and the listener
     * call both return.
     */
    fun fetchItems() = asyncInScope {
        loadingView.show()
        errorView.hideError()
        try {
            val newsPreference = newsRepository.fetch()
            newsStore.onNewsPreferenceChanged(newsPreference.isPro)
            dialogFlags.saveFlag(FlagId.ONBOARDING_NEWS)
        } catch (e: IOException) {
            errorView.presentError(e)
        } finally {
            // Runs after success or any exception, so the indicator never stays visible.
            loadingView.hide()
        }
    }

    class Dependencies : KoinComponent {
        lateinit var authManager: Auth
        lateinit var newsStore: NewsOnboardingListener
        lateinit var errorView: ErrorPresenter
        lateinit var loadingView: VisibilityController
    }
}
