package com.selvoro.cartolafc.multicontent.controller

import androidx.lifecycle.i0_2

import com.selvoro.cartolafc.auth.AuthRepository
import com.selvoro.cartolafc.auth.exception.GetUserFailedException
import com.selvoro.core.CoroutineUtils

import app.error2.ErrorPresenter

import loading.LoadingView

class MultiContentController(
    val authService: AuthRepository,
    val itemsRepository: ItemsRepository,
    val loadingView: LoadingView,
    val errorView: ErrorPresenter,
) : i0_2() {

    /**
     * Only a failed user lookup is shown as an error. Any other exception passes on uncaught here,
     * but the finally block still hides the loader.
     */
    fun fetchItems() = CoroutineUtils.launch(this) {
        try {
            // Clears any earlier error before a retry starts.
            errorView.hideError()
            loadingView.show()
            val user = authService.getUser()
            itemsRepository.loadItems(user.details)
        } catch (authException: GetUserFailedException) {
            errorView.presentError(authException)
        } finally {
            loadingView.hide()
        }
    }

    class Dependencies {
        lateinit var authService: AuthRepository
        lateinit var itemsRepository: ItemsRepository
        lateinit var loadingView: LoadingView
        lateinit var errorView: ErrorPresenter
    }
}
