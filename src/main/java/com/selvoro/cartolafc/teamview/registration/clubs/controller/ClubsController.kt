/*
 * Loads clubs from a repository in a coroutine and shows them on the view sorted by name, with a
 * progress indicator shown while it runs. fetchItems clears any earlier error before loading. A
 * cache exception returned with the data is reported after the data is shown, while an IOException
 * goes to the error presenter instead. The indicator is hidden in the finally block, whatever the
 * outcome.
 */
package com.selvoro.cartolafc.teamview.registration.clubs.controller

import androidx.lifecycle.ViewModel
import app.error2.ErrorPresenter
import com.selvoro.cartolafc.clubs.repository.ClubRepository
import com.selvoro.cartolafc.clubs.repository.ClubsRepositoryImpl
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import kotlinx.coroutines.Job
import java.io.IOException
import ui.progress.VisibilityController

class ClubsController(
    clubsRepository: ClubsRepositoryImpl,
    private val view: ClubsView,
    private val errorPresenter: ErrorPresenter,
    private val visibilityController: VisibilityController
) : ViewModel() {

    private val clubRepository: ClubRepository = clubsRepository

    fun fetchItems(): Job = launchInScope {
        try {
            errorPresenter.hideError()
            visibilityController.show()
            val cachedResponse = asyncInScope { clubRepository.getAll() }.await()
            // sortedBy is stable, so clubs with equal names keep the repository's order.
            view.showClubs(cachedResponse.data.sortedBy { it.name })

            // The data is shown first, so this error appears alongside the list rather than
            // replacing it.
            cachedResponse.exception?.let {
                errorPresenter.presentInvalidCacheError(it)
            }
        } catch (e: IOException) {
            errorPresenter.presentError(e)
        } finally {
            visibilityController.hide()
        }
    }

    class Dependencies {
        lateinit var view: ClubsView
        lateinit var errorPresenter: ErrorPresenter
        lateinit var visibilityController: VisibilityController
    }
}
