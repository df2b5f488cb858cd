/*
 * Draws one cell of the members grid by passing the team at the cell index in model.invitedTeams,
 * with the click callback, to the activity's MemberItem. When the composer checks shown below
 * pass, it calls E instead.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.foundation.lazy.grid.p_2
import androidx.compose.runtime.Composer
import league.viewmodel.RoundRobinLeagueMembersViewModel

class MemberItemContent(
    private val activity: RoundRobinLeagueActivity,
    private val model: RoundRobinLeagueMembersViewModel,
    private val onClickMemberItem: (memberId: Int) -> Unit
) : Function4<p_2, Int, Composer, Int, Unit> {

    override fun invoke(
        scope: p_2,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Only when changed has no bits under 0x70 does it ask composer.d(index), adding 32 if
        // true and 16 if false. For example, changed 0 with d true gives dirty 32.
        val dirty = if ((changed and 0x70) == 0) changed or (if (composer.d(index)) 32 else 16) else changed
        // With dirty 16 (changed 0, d false), 16 and 0x2d1 is 16, not 144, so the item is drawn.
        // Only a masked value of exactly 144 together with i() returning true leads to E.
        if ((dirty and 0x2d1) == 144 && composer.i()) {
            composer.E()
        } else {
            // index must be inside invitedTeams; MembersGridContent takes the cell count from the
            // size of this same list.
            activity.MemberItem(model.invitedTeams[index], onClickMemberItem, composer, 512, 0)
        }
    }
}
