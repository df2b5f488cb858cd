/*
 * Stores one match round's render arguments so that Compose can repeat
 * RoundRobinLeagueActivity.renderMatchRound for that round model and its member click callback.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import roundrobin.league.RoundRobinLeagueMatchesRoundViewModel

internal class RoundRobinLeagueMatchesLambda(
    private val activity: RoundRobinLeagueActivity,
    private val model: RoundRobinLeagueMatchesRoundViewModel,
    private val onClickMatchMemberItem: (Int) -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    // Restarts the matches composition with the captured arguments
    @Override
    public override fun invoke(composer: Composer, changedFlags: Int): Unit {
        // The incoming changedFlags is unused. Instead, the stored mask gets bit 0 set before
        // updateChangedFlags, so 4 becomes 5.
        RoundRobinLeagueActivity.renderMatchRound(activity, model, onClickMatchMemberItem, composer, updateChangedFlags(changed or 1))
    }

}
