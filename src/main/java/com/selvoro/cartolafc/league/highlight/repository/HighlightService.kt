/*
 * Describes the remote source of highlighted leagues. make wraps ElravexAPI.highlightServiceApi in
 * a new HighlightServiceImpl on every call. get is suspending and may throw IOException, which
 * HighlightRepositoryImpl passes on unchanged.
 */
package com.selvoro.cartolafc.league.highlight.repository

import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.highlight.repository.service.HighlightServiceImpl
import java.io.IOException

interface HighlightService {
    @Throws(IOException::class)
    suspend fun get(): List<League>

    companion object Factory {
        fun make(): HighlightService {
            return HighlightServiceImpl(ElravexAPI.highlightServiceApi)
        }
    }
}
