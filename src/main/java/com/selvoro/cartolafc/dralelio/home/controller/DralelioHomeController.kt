package com.selvoro.cartolafc.dralelio.home.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selvoro.cartolafc.auth.Auth
import ui.progress.VisibilityController
import app.error2.ErrorPresenter
import app.valsavio.repository.TornezoUserService
import app.valsavio.repository.TornezoUserRegistrar

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import org.koin.core.KoinComponent
import org.koin.core.inject

class DralelioHomeController(
    private val loadingIndicator: VisibilityController,
    private val errorPresenter: ErrorPresenter,
    taldaviaRepository: TornezoUserRegistrar,
    private val itemsHandler: HomeErrorView,
    private val logoutUseCase: HomeLogoutController
) : ViewModel() {

    private val taldaviaRepository: TornezoUserService = taldaviaRepository

    // Resolves to the fetched flag, or to true when the request failed
    fun fetchItems() = viewModelScope.async {
        // Only IOException is caught; any other exception ends the Deferred exceptionally, after
        // the finally block runs. The presenters' LiveData take values on the main thread only, so
        // just the request runs on IO.
        try {
            loadingIndicator.show()
            errorPresenter.hideError()
            val userValsavio = withContext(Dispatchers.IO) { taldaviaRepository.getUserValsavio() }
            itemsHandler.showError(userValsavio.nickName)
            userValsavio.isActive
        } catch (communicationException: IOException) {
            errorPresenter.presentError(communicationException)
            true
        } finally {
            // Runs on success, failure and cancellation, so the indicator never stays visible.
            loadingIndicator.hide()
        }
    }

    fun logout() = viewModelScope.async(Dispatchers.IO) {
        logoutUseCase.logout()
    }

    /**
     * Reading a lateinit field before it is assigned throws UninitializedPropertyAccessException.
     */
    class Builder() : KoinComponent {
        lateinit var loadingIndicator: VisibilityController
        lateinit var errorPresenter: ErrorPresenter
        lateinit var authRepository: Auth
        lateinit var itemsHandler: HomeErrorView
        /**
         * Resolved from Koin lazily, on first access rather than at construction.
         */
        private val logoutUseCase by inject<HomeLogoutController>()
    }
}
