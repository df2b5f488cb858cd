/*
 * Contract for loading the list of rounds from a remote source, which fails with IOException.
 */
package com.selvoro.cartolafc.matches.rounds.repository.remote

import com.selvoro.cartolafc.matches.rounds.Round
import java.io.IOException

internal interface RemoteRoundsRepository {
    @Throws(IOException::class)
    suspend fun get(): List<Round>
}
