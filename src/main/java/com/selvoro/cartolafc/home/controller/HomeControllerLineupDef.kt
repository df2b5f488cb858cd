/*
 * Suspends until lineUpRepository returns the lineup output, wrapped as cached data.
 */
package com.selvoro.cartolafc.home.controller

import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.lineup.repository.LineUpOutput

suspend fun HomeController.lineupDef(): CachedData<LineUpOutput> {
    return lineUpRepository.getLineUp()
}
