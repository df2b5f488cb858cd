/*
 * Gives a screen reader the match team's score followed by "pontos", so a score of 12 is read as
 * "12 pontos".
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import roundrobin.league.RoundRobinLeagueMatchTeamViewModel

/** Accessibility description of a match member's points. */
internal class MatchMemberItemPointsSemantics(
    private val model: RoundRobinLeagueMatchTeamViewModel
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // The score goes through its toString, with no rounding or formatting done here.
        semantics.contentDescription = "${model.score} pontos"
    }
}
