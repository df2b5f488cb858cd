/*
 * Declares a suspending lookup of one round's matches that may throw IOException.
 */
package com.selvoro.cartolafc.matches.matches.repository.remote

import com.selvoro.domain.MatchesEntity

import java.io.IOException

interface RemoteMatchesRepository {
    @Throws(IOException::class)
    suspend fun get(round: Int): MatchesEntity
}
