/*
 * Fetches a team's line-up for the given round by the team's id.
 */
package com.selvoro.cartolafc.minelia.controller

import com.selvoro.cartolafc.team.team.Team

internal suspend fun MineLiaController.lineUpByIdDef(it: Team, previousRound: Int) =
    lineUpByRoundRepository.fetch(it.id, previousRound)
