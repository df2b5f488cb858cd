/*
 * Passes get straight to the service, so its result or IOException reaches the caller unchanged.
 */
package com.selvoro.cartolafc.league.highlight.repository

import com.selvoro.cartolafc.league.League
import java.io.IOException

class HighlightRepositoryImpl(private val service: HighlightService) :
    HighlightRepository {

    @Throws(IOException::class)
    override suspend fun get(): List<League> {
        return service.get()
    }
}
