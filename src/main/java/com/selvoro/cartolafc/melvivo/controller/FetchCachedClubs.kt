/*
 * Returns the club list, wrapped in CachedData, by asking the controller's clubRepository for its
 * cached clubs.
 */
package com.selvoro.cartolafc.melvivo.controller

import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.clubs.Club
import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.fetchCachedClubs(controller: AthleteController): CachedData<List<Club>> =
    controller.clubRepository.getCachedClubs()
