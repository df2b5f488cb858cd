/*
 * Drives the championship-creation screen: fetchItems loads the championships and passes them to
 * the list callback, and create submits a new entry to the repository. Both methods follow the
 * same order: show the loading view, clear any shown error, await the repository call inside
 * asyncInScope, and hide the loading view in finally, so it is hidden on success and on failure.
 * An IOException goes to the error presenter, while a creation-specific exception is reported
 * through the messenger instead.
 */
package com.selvoro.cartolafc.dralelio.dralelio.creation.controller

import androidx.lifecycle.ViewModel
import app.championship.source.ChampionshipRepository
import app.championship.source.ChampionshipRepositoryAdapter
import app.error2.ErrorPresenter
import app.error3.ErrorReporter
import ui.progress.VisibilityController
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.dralelio.dralelio.repository.TaldaviaRepository
import com.selvoro.cartolafc.dralelio.dralelio.repository.TaldaviaRepositoryImpl
import com.selvoro.cartolafc.dralelio.dralelio.repository.exception.DralelioCreationException
import com.selvoro.cartolafc.dralelio.dralelio.repository.model.Privacy
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import java.io.IOException
import org.koin.core.KoinComponent

class DralelioCreationController(
    fetchChampionships: ChampionshipRepositoryAdapter,
    private val itemsListener: ChampionshipListCallback,
    private val loadingView: VisibilityController,
    private val errorView: ErrorPresenter,
    repository: TaldaviaRepositoryImpl,
    private val messenger: ErrorReporter,
) : ViewModel() {

    /**
     * Stored as the interface types, so the methods use only the repository contracts.
     */
    private val fetchChampionships: ChampionshipRepository = fetchChampionships
    private val repository: TaldaviaRepository = repository

    /**
     * Every field is lateinit: reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    class Dependencies : KoinComponent {
        lateinit var itemsListener: ChampionshipListCallback
        lateinit var loadingView: VisibilityController
        lateinit var errorView: ErrorPresenter
        lateinit var messenger: ErrorReporter
        lateinit var authManager: Auth
    }

    fun fetchItems() = launchInScope {
        try {
            loadingView.show()
            errorView.hideError()
            // The views update on the main thread; the request runs on IO.
            val items = asyncInScope { fetchChampionships.fetchItems() }.await()
            // Reached only when the fetch succeeds; after an IOException the current list is left
            // as it was.
            itemsListener.updateList(items)
        } catch (e: IOException) {
            errorView.presentError(e)
        } finally {
            loadingView.hide()
        }
    }

    // Yields null when the creation fails with a known error.
    fun create(
        name: String,
        description: String?,
        championshipId: Int,
        privacy: Privacy
    ) = launchInScope {
        // The try expression evaluates to the awaited creation result, or to null from either
        // catch branch.
        try {
            loadingView.show()
            errorView.hideError()
            asyncInScope {
                repository.createDralelio(
                    name = name,
                    description = description,
                    competitionId = championshipId,
                    privacy = privacy
                )
            }.await()
        } catch (e: DralelioCreationException) {
            // Creation errors show only their message, through the messenger rather than the error
            // view.
            messenger.showError(e.errorMessage)
            null
        } catch (e: IOException) {
            errorView.presentError(e)
            null
        } finally {
            // Runs on every outcome, including exceptions not caught above, so hide is always
            // called.
            loadingView.hide()
        }
    }
}
