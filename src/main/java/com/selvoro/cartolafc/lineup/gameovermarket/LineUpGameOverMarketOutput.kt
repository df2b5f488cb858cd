/*
 * Immutable snapshot of a line-up once the market has closed: starters, substitutes, tactic,
 * positions, captain id, optional team, and substitutions whose entries may be null.
 */
package com.selvoro.cartolafc.lineup.gameovermarket

import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.position.Position
import com.selvoro.cartolafc.team.team.Team
import substitution.Substitution
import tactics.Tactic

data class LineUpGameOverMarketOutput(
    val athletes: List<Athlete>,
    val substitutes: List<Athlete>,
    val tactic: Tactic,
    val positions: List<Position>,
    val captainId: Int,
    val team: Team?,
    val substitutions: List<Substitution?>
)
