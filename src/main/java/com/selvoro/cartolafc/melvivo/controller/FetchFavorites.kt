/*
 * Returns the favourite ids as a CachedData list of Int from the controller's favoriteRepository.
 */
package com.selvoro.cartolafc.melvivo.controller

import com.selvoro.cartolafc.cache.CachedData
import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.fetchFavorites(controller: AthleteController): CachedData<List<Int>> =
    controller.favoriteRepository.getFavorites()
