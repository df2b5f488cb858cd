/*
 * Handles a click on the unauthorized-error dialog. Inside asyncInScope it waits for the error
 * controller's recovery and then opens the home screen on the main thread. Builder holds the
 * listener and a Koin-injected controller.
 */
package com.selvoro.cartolafc.error.controller

import androidx.lifecycle.ViewModel
import com.selvoro.core.asyncInScope
import app.error2.NavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject

internal class UnauthorizedErrorDialogController(
    private val interactor: ErrorController,
    private val listener: NavigationView?
) : ViewModel() {

    fun onClick() {
        asyncInScope {
            interactor.awaitRecovery()
            // The call is moved to Main because awaitRecovery may finish on another dispatcher. A
            // null listener means recovery still runs but no screen opens.
            withContext(Dispatchers.Main) { listener?.openHomeScreen() }
        }
    }

    class Builder : KoinComponent {
        var listener: NavigationView? = null
        val interactor by inject<ErrorController>()
    }
}
