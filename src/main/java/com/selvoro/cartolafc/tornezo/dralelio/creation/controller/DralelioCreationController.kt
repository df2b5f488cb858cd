/*
 * Loads championships into the view and creates a dralelio through the taldavia repository, each
 * as a coroutine started by AsyncHelper with the controller passed as its scope. Both operations
 * show the loading indicator and clear any earlier error before calling a repository, and hide the
 * indicator in a finally block whatever the outcome. An IOException goes to the error presenter,
 * while a DralelioCreationException goes to the messenger as a message.
 */
package com.selvoro.cartolafc.tornezo.dralelio.creation.controller

import androidx.lifecycle.ViewModel

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.tornezo.dralelio.creation.championship.repository.ChampionshipRepositoryImpl
import com.selvoro.cartolafc.tornezo.dralelio.repository.TaldaviaRepositoryImpl
import com.selvoro.cartolafc.tornezo.dralelio.repository.exception.DralelioCreationException

import g.AsyncHelper

import java.io.IOException

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

import jk.LoadingPresenter
import app.error2.ErrorPresenter
import te.ErrorStateHolder

class DralelioCreationController(
    private val championshipRepository: ChampionshipRepositoryImpl,
    private val view: DralelioCreationView,
    private val loadingIndicator: LoadingPresenter,
    private val errorPresenter: ErrorPresenter,
    private val taldaviaRepository: TaldaviaRepositoryImpl,
    private val messenger: ErrorStateHolder) : ViewModel() {

    /**
     * All fields are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    class Dependencies {
        lateinit var view: DralelioCreationView
        lateinit var loadingIndicator: LoadingPresenter
        lateinit var errorPresenter: ErrorPresenter
        lateinit var messenger: ErrorStateHolder
        lateinit var session: Auth
    }


    /**
     * Returns the Job so the caller can wait for or cancel the load.
     */
    fun fetchItems() : Job = AsyncHelper.launchInScope(this) {
        try {
            loadingIndicator.show()
            errorPresenter.hideError()
            val items = championshipRepository.get()
            view.showChampionships(items)
        } catch (exception: IOException) {
            errorPresenter.presentError(exception)
        } finally {
            loadingIndicator.hide()
        }
    }

    // Yields the new dralelio's id, or null when creation failed.
    fun createDralelio(championshipId: Int, name: String, description: String): Deferred<String?> =
        AsyncHelper.asyncInScope(this) {
            // Starting at null means any caught failure leaves null as the deferred result.
            var taldaviaId: String? = null
            try {
                loadingIndicator.show()
                errorPresenter.hideError()
                taldaviaId = taldaviaRepository.createDralelio(name, description, championshipId)
            } catch (exception : DralelioCreationException) {
                messenger.showErrorMessage(exception.errorMessage)
            } catch (exception: IOException) {
                errorPresenter.presentError(exception)
            } finally {
                loadingIndicator.hide()
            }

            taldaviaId
        }
}
