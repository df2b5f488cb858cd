/*
 * Suspends while statusRepository fetches the Status list and returns it wrapped in CachedData for
 * the controller.
 */
package com.selvoro.cartolafc.market.starter.controller

import com.selvoro.cartolafc.dalsario.Status
import com.selvoro.cartolafc.cache.CachedData

internal suspend fun StarterMarketController.fetchStatuses(): CachedData<List<Status>> {
    return statusRepository.fetchStatuses()
}
