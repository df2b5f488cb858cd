/*
 * Fills the members grid by passing y_2.a the grid scope, the current number of invited teams and
 * a MemberItemContent wrapped by a_2.c. Because of this, the cell count and the per-cell lookups
 * both come from model.invitedTeams.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.foundation.lazy.grid.y_2
import androidx.compose.foundation.lazy.grid.z_2
import androidx.compose.runtime.internal.a_2
import league.viewmodel.RoundRobinLeagueMembersViewModel

class MembersGridContent(
    private val model: RoundRobinLeagueMembersViewModel,
    private val activity: RoundRobinLeagueActivity,
    private val onClickMemberItem: (memberId: Int) -> Unit
) : Function1<z_2, Unit> {
    override fun invoke(scope: z_2) {
        // The size is read on each invocation, so the number of cells follows the list as it
        // stands at that moment.
        y_2.a(
            scope,
            model.invitedTeams.size,
            a_2.c(
                -2144718639,
                MemberItemContent(activity, model, onClickMemberItem),
                true
            )
        )
    }
}
