/*
 * Validates the team name when its field loses focus. The activity's validateTeamNameController
 * gets the current team's name, which is null without a team, and the typed value. Gaining focus,
 * or a null value, triggers nothing.
 */
package com.selvoro.cartolafc.teamview.registration.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal data class TeamNameFocusChanged(
    val activity: TeamUserRegistrationActivity,
    val teamNameState: MutableState<String?>
) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        if (!focusState.hasFocus) {
            teamNameState.value?.let { teamName ->
                activity.validateTeamNameController.validate(
                    activity.team?.name,
                    teamName
                )
            }
        }
    }

}
