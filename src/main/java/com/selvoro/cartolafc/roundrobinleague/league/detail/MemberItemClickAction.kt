package com.selvoro.cartolafc.roundrobinleague.league.detail

import league.viewmodel.RoundRobinMemberViewModel

/** Forwards a click on a member to the handler with the member's id. */
class MemberItemClickAction(
    private val member: RoundRobinMemberViewModel,
    private val onClickMemberItem: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onClickMemberItem(member.id)
    }
}
