/*
 * Focus-change handler that submits the current league description to the activity's
 * validateLeagueDescriptionController once the field loses focus.
 */
package com.selvoro.cartolafc.league.registration.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class LeagueDescriptionFocusHandler(
    private val activity: LordeTiaRegistrationActivity,
    private val leagueDescriptionTextState: MutableState<String>
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        with(activity) {
            // Gaining focus does nothing, so validation waits until the user leaves the field.
            if (!focusState.hasFocus) {
                leagueDescriptionTextState.value?.let { leagueDescription ->
                    validateLeagueDescriptionController.submit(
                        leagueDescription
                    )
                }
            }
        }
    }
}
