package com.selvoro.cartolafc.tornezo.hunchcenter.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error2.ErrorPresenter
import app.valsavio.repository.TornezoUserService
import com.selvoro.cartolafc.auth.Auth
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ui.progress.VisibilityController

/**
 * The tornezo centre's check that the user has joined the game (fetchItems, beside this file);
 * false sends the centre to the game's registration.
 */
class TornezoCenterController(
    val progress: VisibilityController,
    val errorPresenter: ErrorPresenter,
    val serviceHolder: TornezoUserService
) : ViewModel() {

    fun isAuthenticatedAsync(): Deferred<Boolean> = viewModelScope.async { fetchItems() }

    class TornezoCenterControllerBuilder {
        var errorPresenter: ErrorPresenter? = null
        var loadingPresenter: VisibilityController? = null
        var auth: Auth? = null
    }
}
