package com.selvoro.cartolafc.roundrobinleague.league.detail

import roundrobin.podium.RoundRobinLeaguePodiumViewModel

/** Forwards a click on the third place to the podium handler. */
class PodiumThirdPlaceClickAction(
    private val onClickPodiumMember: (Int) -> Unit,
    private val model: RoundRobinLeaguePodiumViewModel
) : () -> Unit {
    override fun invoke() {
        // The third place's teamId is passed, not its podium position.
        onClickPodiumMember.invoke(model.thirdPlace.teamId)
    }
}
