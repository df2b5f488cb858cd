/*
 * Hides the league-name failure dialog by setting its shared visibility flag to false.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import androidx.compose.runtime.MutableState

class CloseLeagueNameFailure(private val leagueNameFailureDialogState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        leagueNameFailureDialogState.value = false
    }
}
