/*
 * Declares a suspending availability check for a team name that signals a taken name by throwing
 * TeamNameAlreadyExistsException.
 */
package com.selvoro.cartolafc.teamview.registration.validateteamname.service

import com.selvoro.cartolafc.teamview.registration.validateteamname.exception.TeamNameAlreadyExistsException

interface TeamNameService {

    @Throws(TeamNameAlreadyExistsException::class)
    suspend fun checkAvailability(name: String)
}
