/*
 * Gives access to highlighted leagues. make builds a new HighlightRepositoryImpl around a new
 * HighlightService on every call.
 */
package com.selvoro.cartolafc.league.highlight.repository

import com.selvoro.cartolafc.league.League
import java.io.IOException

interface HighlightRepository {
    /**
     * get can throw IOException, and callers must handle it.
     */
    @Throws(IOException::class)
    suspend fun get(): List<League>

    companion object Factory {
        fun make(): HighlightRepository {
            val service = HighlightService.make()
            return HighlightRepositoryImpl(service)
        }
    }
}
