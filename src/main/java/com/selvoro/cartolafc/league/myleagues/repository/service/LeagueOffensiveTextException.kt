/*
 * An IOException whose text lives in errorMessage; the inherited message stays null.
 */
package com.selvoro.cartolafc.league.myleagues.repository.service

import java.io.IOException

data class LeagueOffensiveTextException(
    val errorMessage: String
) : IOException()
