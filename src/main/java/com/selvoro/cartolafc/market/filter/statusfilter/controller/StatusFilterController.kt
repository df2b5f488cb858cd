/*
 * Loads the saved status filter and the status list in parallel, hands both to the view, and shows
 * a loading indicator meanwhile. On an IOException, fetchItems hides the indicator and the item
 * view and shows an error. The filter source is StatusFilterDefaults, the same object that
 * ApplyFilterClickListener publishes the chosen filter to.
 */
package com.selvoro.cartolafc.market.filter.statusfilter.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error2.ErrorPresenter
import com.selvoro.cartolafc.dalsario.repository.StatusRepository
import com.selvoro.cartolafc.dalsario.repository.StatusRepositoryImpl
import com.selvoro.core.launchInScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.io.IOException
import filterresult.FilterResultSource
import filterresult.StatusFilterDefaults
import ui.progress.VisibilityController

class StatusFilterController(
    private val presenter: StatusFilterView,
    private val errorPresenter: ErrorPresenter,
    private val loadingView: VisibilityController,
    repository: StatusRepositoryImpl,
) : ViewModel() {

    private val repository: StatusRepository = repository
    val filterResultSource: FilterResultSource = StatusFilterDefaults

    private suspend fun tryFetchItems() {
        errorPresenter.hideError()
        loadingView.show()
        // The saved filter and the statuses are loaded in parallel
        val filterDef = viewModelScope.async(Dispatchers.Default) { filterResultSource.get() }
        val statusDef = viewModelScope.async(Dispatchers.Default) { repository.fetchStatuses() }

        // Both tasks run on Dispatchers.Default, so awaiting the statuses first does not delay the
        // filter load.
        val items = statusDef.await().data
        val filterOption = filterDef.await()

        presenter.showItems(filterOption, items)


        // The result can carry data and an exception together, so the items are already on screen
        // and the exception only adds an invalid-cache error. Awaiting again returns the finished
        // result.
        statusDef.await().exception?.let(errorPresenter::presentInvalidCacheError)
        loadingView.hide()
    }

    fun fetchItems() = launchInScope {
        try {
            tryFetchItems()
        } catch (exception: IOException) {
            loadingView.hide()
            presenter.hide()
            errorPresenter.presentError(exception)
        }
    }

    /**
     * Reading any of these before it is assigned throws UninitializedPropertyAccessException.
     */
    class ControllerDependencies {
        lateinit var presenter: StatusFilterView
        lateinit var errorPresenter: ErrorPresenter
        lateinit var loadingView: VisibilityController
    }
}
