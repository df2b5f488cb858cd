package com.selvoro.cartolafc.roundrobinleague.league.detail

import roundrobin.podium.RoundRobinLeaguePodiumViewModel

/** Forwards a click on the champion to the podium handler. */
class PodiumChampionClickAction(
    private val onClickPodiumMember: (Int) -> Unit,
    private val model: RoundRobinLeaguePodiumViewModel
) : () -> Unit {
    override fun invoke() {
        // The champion's teamId is passed, not its podium position.
        onClickPodiumMember.invoke(model.champion.teamId)
    }
}
