package com.selvoro.cartolafc.roundrobinleague.league.detail

import roundrobin.podium.RoundRobinLeaguePodiumViewModel

/** Forwards a click on the second place to the podium handler. */
class PodiumSecondPlaceClickAction(
    private val onClickPodiumMember: (Int) -> Unit,
    private val model: RoundRobinLeaguePodiumViewModel
) : () -> Unit {
    override fun invoke() {
        // The second place's teamId is passed, not its podium position.
        onClickPodiumMember.invoke(model.secondPlace.teamId)
    }
}
