/*
 * Handles the continue click: it branches on the activity's type and launches a coroutine on a
 * scope built with Dispatchers.IO. That coroutine passes the three shared form states to the
 * matching handler. Creation goes through OnClickCreationNext, while edition and reactivation call
 * activity methods.
 */
package com.selvoro.cartolafc.teamview.registration.view

import androidx.compose.runtime.MutableState
import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import com.selvoro.cartolafc.teamview.registration.navigator.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal data class ContinueClick(
    val activity: TeamUserRegistrationActivity,
    val teamNameState: MutableState<String?>,
    val playerNameState: MutableState<String?>,
    val selectedDropdownMenuState: MutableState<Int?>
) : Function0<Unit> {

    override fun invoke() {
        // The type must be set before a click, since the !! throws NullPointerException on null.
        // Each branch creates a fresh scope, and invoke returns right after launch without waiting
        // for the handler.
        when (activity.type!!) {
            Type.EDITION -> {
                AuthCoroutineScope.createScope(Dispatchers.IO).launch {
                    activity.onClickEditTeam(teamNameState, playerNameState, selectedDropdownMenuState)
                }
            }
            Type.CREATION -> {
                AuthCoroutineScope.createScope(Dispatchers.IO).launch {
                    OnClickCreationNext(activity, teamNameState, playerNameState, selectedDropdownMenuState).execute()
                }
            }

            Type.REACTIVATION -> {
                AuthCoroutineScope.createScope(Dispatchers.IO).launch {
                    activity.onClickReactivationNext(teamNameState, playerNameState, selectedDropdownMenuState)
                }
            }
        }
    }

}
