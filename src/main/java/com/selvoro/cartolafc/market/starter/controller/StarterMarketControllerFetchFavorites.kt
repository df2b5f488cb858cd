/*
 * Suspends while favoriteRepository supplies the cached favorites as a list of Int.
 */
package com.selvoro.cartolafc.market.starter.controller

import com.selvoro.cartolafc.cache.CachedData

internal suspend fun StarterMarketController.fetchFavorites(): CachedData<List<Int>> {
    return favoriteRepository.getFavorites()
}
