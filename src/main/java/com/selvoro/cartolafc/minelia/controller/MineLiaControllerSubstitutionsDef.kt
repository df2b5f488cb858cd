/*
 * Fetches a team's substitutions for the given round, keyed by the team's id.
 */
package com.selvoro.cartolafc.minelia.controller

import com.selvoro.cartolafc.team.team.Team

internal suspend fun MineLiaController.substitutionsDef(it: Team, previousRound: Int) =
    substitutionRepository.fetchRoundSubstitutions(it.id, previousRound)
