package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import roundrobin.league.RoundRobinLeagueMatchTeamViewModel

/** Accessibility description of the points a match member adds to the league. */
internal class MatchMemberItemSumSemantics(
    private val model: RoundRobinLeagueMatchTeamViewModel
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Replaces the spoken text of the sum node; for example, pointsWon of 3 is read as
        // "somando 3 na liga".
        semantics.contentDescription = "somando ${model.pointsWon} na liga"
    }
}
