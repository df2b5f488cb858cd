/*
 * Declares a suspending source of League lists; the companion factory builds the implementation on
 * top of the service's own factory.
 */
package com.selvoro.cartolafc.league.lastcreated.repository

import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.lastcreated.repository.service.LastCreatedService

interface LastCreatedRepository {
    suspend fun get(): List<League>

    companion object {
        fun make(): LastCreatedRepository {
            return LastCreatedRepositoryImpl(
                LastCreatedService.make()
            )
        }
    }
}
