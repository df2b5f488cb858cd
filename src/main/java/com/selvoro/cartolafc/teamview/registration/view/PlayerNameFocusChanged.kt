/*
 * Validates the player name when its field loses focus, passing the current state value to the
 * activity's validatePlayerNameController. Gaining focus, or a null value, triggers nothing.
 */
package com.selvoro.cartolafc.teamview.registration.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal data class PlayerNameFocusChanged(
    val activity: TeamUserRegistrationActivity,
    val playerNameState: MutableState<String?>
) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        if (!focusState.hasFocus) {
            playerNameState.value?.let { playerName ->
                activity.validatePlayerNameController.validate(playerName)
            }
        }
    }

}
