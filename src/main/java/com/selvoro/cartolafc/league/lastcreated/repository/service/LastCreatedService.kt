/*
 * Declares a suspending fetch of League lists that may throw IOException; the Factory companion
 * wires the implementation to the API object's lastCreatedServiceApi.
 */
package com.selvoro.cartolafc.league.lastcreated.repository.service

import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.league.League
import java.io.IOException

interface LastCreatedService {
    @Throws(IOException::class)
    suspend fun get(): List<League>

    companion object Factory {
        fun make(): LastCreatedService {
            return LastCreatedServiceImpl(
                ElravexAPI.lastCreatedServiceApi
            )
        }
    }
}
