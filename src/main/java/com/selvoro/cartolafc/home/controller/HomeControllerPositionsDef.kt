/*
 * Suspends and returns the position list from positionRepository, wrapped as cached data.
 */
package com.selvoro.cartolafc.home.controller

import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.position.Position

suspend fun HomeController.positionsDef(): CachedData<List<Position>> {
    return positionRepository.getPositions()
}
