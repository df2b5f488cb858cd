/*
 * Snapshot of an open-market line-up with its prices and funds; captain, tactic, team and
 * substitute slots may be null.
 */
package com.selvoro.cartolafc.lineup.openmarket

import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.team.team.Team
import tactics.Tactic

data class LineUpOpenMarketOutput(
    val athletes: List<Athlete>,
    val substitutes: List<Athlete?>,
    val captainId: Int?,
    val tactic: Tactic?,
    val lineUpPrice: Double,
    val remainingFunds: Double,
    val team: Team?,
    val positionThresholdPrice: List<PositionThresholdPrice>
)
