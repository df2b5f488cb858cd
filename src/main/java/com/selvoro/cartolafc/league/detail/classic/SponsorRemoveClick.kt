/*
 * Removes the league's sponsor by passing the SponsorRemove action's leagueId, with the activity,
 * to the injected service.
 */
package com.selvoro.cartolafc.league.detail.classic

import com.selvoro.cartolafc.league.detail.classic.view.actionbutton.LordeTiaButtonState
import com.selvoro.cartolafc.league.detail.classic.view.actionbutton.LeagueAction

internal class SponsorRemoveClick(
    private val activity: LordeTiaActivity,
    private val buttonState: LordeTiaButtonState
) : () -> Unit {

    /**
     * Requires buttonState.action to be LeagueAction.SponsorRemove. Any other action makes the
     * cast throw.
     */
    override fun invoke() {
        (buttonState.action as LeagueAction.SponsorRemove).let { action ->
            activity.injectedService.removeSponsor(activity, action.leagueId)
        }
    }
}
