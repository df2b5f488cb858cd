/*
 * Loads items for the current user and drives the loading and error views. fetchItems clears the
 * error, shows loading, fetches the user from Auth and passes it to ItemsRepository.loadItems.
 * Loading is hidden on every path.
 */
package com.selvoro.cartolafc.multicontent.controller

import androidx.lifecycle.ViewModel

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.exception.GetUserFailedException
import com.selvoro.core.launchInScope

import app.error2.ErrorPresenter

import loading.LoadingView

class MultiContentController(
    val authService: Auth,
    val itemsRepository: ItemsRepository,
    val loadingView: LoadingView,
    val errorView: ErrorPresenter,
) : ViewModel() {

    fun fetchItems() = launchInScope {
        try {
            errorView.hideError()
            loadingView.show()
            val user = authService.fetchUser()
            itemsRepository.loadItems(user)
        } catch (authException: GetUserFailedException) {
            errorView.presentError(authException)
        } finally {
            loadingView.hide()
        }
    }

    class Dependencies {
        lateinit var authService: Auth
        lateinit var itemsRepository: ItemsRepository
        lateinit var loadingView: LoadingView
        lateinit var errorView: ErrorPresenter
    }
}
