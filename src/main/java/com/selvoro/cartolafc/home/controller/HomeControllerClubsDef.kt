/*
 * Suspends and returns the club list from clubsRepository, wrapped as cached data.
 */
package com.selvoro.cartolafc.home.controller

import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.clubs.Club

suspend fun HomeController.clubsDef(): CachedData<List<Club>> {
    return clubsRepository.getCachedClubs()
}
