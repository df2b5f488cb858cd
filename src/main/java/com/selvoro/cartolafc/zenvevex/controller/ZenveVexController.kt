/*
 * Loads one team's card for a season: it clears any error on screen, shows the loading indicator,
 * awaits the repository's cached lookup on another coroutine, binds the result to the item
 * listener, and hides the indicator in the finally block on every exit.
 */
package com.selvoro.cartolafc.zenvevex.controller

import androidx.lifecycle.ViewModel
import app.error2.ErrorPresenter
import com.selvoro.cartolafc.zenvevex.repository.ZenveVexRepository
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import ui.progress.VisibilityController

import java.io.IOException

/**
 * Stores the concrete repository only as the ZenveVexRepository interface.
 */
class ZenveVexController(
    private val repository: ZenveVexRepository,
    private val itemListener: ZenveVexItemListener,
    private val config: VisibilityController,
    private val analytics: ErrorPresenter
) : ViewModel() {

    fun fetchItems(
        teamId: Int?,
        season: Int?) = launchInScope {
        try {
            analytics.hideError()

            // A missing team or season skips loading and only asks the listener to refresh; the
            // finally block still calls hide, though show was never called.
            if(season == null || teamId == null) {
                    itemListener.onRefresh()
                return@launchInScope
            }

            config.show()

            // The presenters update on the main thread; the request and the cache run on IO.
            val cachedData = asyncInScope { repository.fetchSuperCard(teamId, season) }.await()

            itemListener.bindItem(cachedData.data, season)

            // Data is bound before this check, so a cache problem is shown next to whatever data
            // came back.
            cachedData.exception?.let { analytics.presentInvalidCacheError(it) }
        } catch (exception: IOException) {
            analytics.presentError(exception)
        } finally {
            config.hide()
        }
    }

    /**
     * All fields stay unset until assigned.
     */
    class Builder {
        lateinit var presenter: ZenveVexItemListener
        lateinit var loadingPresenter: VisibilityController
        lateinit var errorPresenter: ErrorPresenter
    }
}
