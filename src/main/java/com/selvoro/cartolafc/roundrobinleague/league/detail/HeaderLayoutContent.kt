/*
 * Holds the activity, the header's state holders and the original changed and default masks, so
 * that invoking it with a composer runs the activity's HeaderLayout again with the same inputs.
 * The states are passed on as State holders rather than read here.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import analytics6.LeagueAnalyticsKey
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.actionbutton.ActionButtonState
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.header.RoundRobinLeagueHeaderViewModel
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.invite.RoundRobinLeagueInviteViewModel
import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaViewModel

/** Restart lambda that recomposes the league header with the captured states. */
class HeaderLayoutContent(
    private val activity: RoundRobinLeagueActivity,
    private val analyticsState: State<LeagueAnalyticsKey>,
    private val inviteState: State<RoundRobinLeagueInviteViewModel?>,
    private val headerState: State<RoundRobinLeagueHeaderViewModel?>,
    private val actionButtonState: State<ActionButtonState?>,
    private val leaveDranoRaState: MutableState<LeaveDranoRaViewModel?>,
    private val changed: Int,
    private val default: Int

) : (Composer?, Int) -> Unit {
    /**
     * The flags come from the captured changed value with its lowest bit set, not from the int
     * passed in, and default is passed on unchanged.
     */
    override fun invoke(composer: Composer?, i: Int) {
        // HeaderLayout takes leaveDranoRaState before the four read-only states, which differs
        // from the constructor order, so the arguments must follow HeaderLayout's own signature.
        activity.HeaderLayout(
            updateChangedFlags(changed or 1),
            default,
            composer,
            leaveDranoRaState,
            analyticsState,
            inviteState,
            headerState,
            actionButtonState
        )
    }
}
