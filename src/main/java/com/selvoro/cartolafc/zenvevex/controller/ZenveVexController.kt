package com.selvoro.cartolafc.zenvevex.controller

import com.selvoro.cartolafc.zenvevex.repository.ZenveVexRepository

import java.io.IOException

class ZenveVexController(
    private val repository: ZenveVexRepository,
    private val itemListener: ZenveVexItemListener,
    private val config: ZenveVexConfig,
    private val analytics: ZenveVexAnalytics
) {

    private suspend fun fetchItems(
        teamId: Int?,
        season: Int?) {
        try {
            analytics.hideError()

            // Without both ids nothing can be fetched, so the list is emptied instead; the finally
            // block still runs hide.
            if(season == null || teamId == null) {
                    itemListener.clearItems()
                return
            }

            config.show()

            val cachedData = repository.fetchSuperCard(teamId, season)

            itemListener.showItem(cachedData.data, season)

            // Cached data is shown first, then any cache failure is reported on top of it.
            cachedData.exception?.let { analytics.presentInvalidCacheError(it) }
        } catch (exception: IOException) {
            analytics.presentError(exception)
        } finally {
            config.hide()
        }
    }
}
