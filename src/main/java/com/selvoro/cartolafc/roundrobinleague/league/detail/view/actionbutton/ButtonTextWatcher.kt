/*
 * Click payloads for the action button, one per enabled state, carrying the league data each
 * action needs.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.view.actionbutton

import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaViewModel

internal sealed class ButtonTextWatcher {
    data class Invite(val leagueSlug: String) : ButtonTextWatcher()
    data class Participate(val leagueSlug: String) : ButtonTextWatcher()
    /**
     * Leave wraps a dialog model rather than a bare slug.
     */
    data class Leave(val leaveDranoRaViewModel: LeaveDranoRaViewModel) : ButtonTextWatcher()
}
