/*
 * An IOException carrying errorMessage; the inherited exception message is left null.
 */
package com.selvoro.cartolafc.roundrobinleague.myleagues.repository.service

import java.io.IOException

data class RoundRobinLeagueOffensiveTextException(val errorMessage: String) : IOException()
