package com.selvoro.cartolafc.roundrobinleague.league.detail

import league.viewmodel.RoundRobinMemberViewModel

/** Forwards a click on a member to the handler when the member has an id. */
class MemberItemClickAction(
    private val member: RoundRobinMemberViewModel,
    private val onClickMemberItem: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        // A null iconResId drops the click without calling the handler.
        member.iconResId?.let(onClickMemberItem)
    }
}
