/*
 * Serves as the dialog's dismiss-request handler and clears the same visibility flag, so the
 * dialog leaves composition.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import androidx.compose.runtime.MutableState

class DismissLeagueNameFailure(private val leagueNameFailureDialogState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        leagueNameFailureDialogState.value = false
    }
}
