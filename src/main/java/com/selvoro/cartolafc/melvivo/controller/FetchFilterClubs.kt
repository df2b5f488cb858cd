/*
 * Gives the clubs for filtering by making the same getCachedClubs call on clubRepository that
 * fetchCachedClubs makes.
 */
package com.selvoro.cartolafc.melvivo.controller

import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.clubs.Club
import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.fetchFilterClubs(controller: AthleteController): CachedData<List<Club>> =
    controller.clubRepository.getCachedClubs()
