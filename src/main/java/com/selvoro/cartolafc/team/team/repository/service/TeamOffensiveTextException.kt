/*
 * Thrown when the server rejects a team's text; it keeps the server message.
 */
package com.selvoro.cartolafc.team.team.repository.service

import java.io.IOException

data class TeamOffensiveTextException(val errorMessage: String): IOException()
