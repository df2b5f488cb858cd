package com.selvoro.cartolafc.roundrobinleague.league.registration.edit.controller

/**
 * What becomes of a league edition: saved, refused for offensive text, or not sent.
 */
interface RoundRobinLeagueEditUseCase {

    fun onSuccess()

    fun onOffensiveTextError(message: String)

    fun onConnectionError()
}
