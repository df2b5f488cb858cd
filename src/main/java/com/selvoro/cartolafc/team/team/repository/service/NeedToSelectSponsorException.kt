/*
 * Thrown when a fetched team has no sponsor; it carries the team and code.
 */
package com.selvoro.cartolafc.team.team.repository.service

import com.selvoro.cartolafc.team.team.Team
import java.io.IOException

data class NeedToSelectSponsorException(
    val team: Team,
    val code: Int
) : IOException()
