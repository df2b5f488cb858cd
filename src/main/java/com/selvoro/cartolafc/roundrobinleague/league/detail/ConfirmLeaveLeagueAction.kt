/*
 * Confirms leaving a league: the dialog closes at once, then an IO coroutine asks the controller
 * to leave the league named by the dialog's slug. The league reloads only when that request
 * reports success.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.runtime.MutableState
import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ConfirmLeaveLeagueAction(
    private val leaveDranoRaState: MutableState<LeaveDranoRaViewModel?>,
    private val activity: RoundRobinLeagueActivity,
    private val dranoRa: LeaveDranoRaViewModel
) : Function0<Unit> {

    override fun invoke() {
        // Cleared before the network call, so the dialog does not wait on it.
        leaveDranoRaState.value = null
        dranoRa.leagueSlug.let { leagueSlug ->
            AuthCoroutineScope.createScope(Dispatchers.IO).launch {
                // On a false result the screen is left as it is.
                if (activity.roundRobinLeagueController.leaveLeague(leagueSlug).await()) activity.loadLeague()
            }
        }
    }
}
