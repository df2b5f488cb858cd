package com.selvoro.cartolafc.roundrobinleague.league.detail

import roundrobin.league.RoundRobinLeagueMatchTeamViewModel

/** Forwards a click on a match member to the given handler with the member's id. */
internal class MatchMemberItemClickAction(
    private val onClickMatchMemberItem: (Int) -> Unit,
    private val model: RoundRobinLeagueMatchTeamViewModel
) : () -> Unit {
    override fun invoke() {
        // The handler receives the team's id only; any other data the handler needs must be looked
        // up from that id.
        onClickMatchMemberItem.invoke(model.id)
    }
}
