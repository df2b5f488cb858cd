/*
 * Awaits team-name and then player-name validation for the activity's team, and stops silently if
 * there is no team or either check fails; only then is the edit saved.
 */
package com.selvoro.cartolafc.teamview.registration.view

import androidx.compose.runtime.MutableState

suspend fun TeamUserRegistrationActivity.onClickEditTeam(
    teamNameState: MutableState<String?>, 
    playerNameState: MutableState<String?>, 
    selectedClubState: MutableState<Int?>
) {
    val team = team ?: return
    
    val teamNameRegistered = validateTeamNameController.validate(team.name, teamNameState.value ?: "").await()
    if (!teamNameRegistered) return

    val playerNameRegistered = validatePlayerNameController.validate(playerNameState.value.orEmpty()).await()
    if (!playerNameRegistered) return

    // Null names are sent as empty text and a null club selection as 0.
    editController.editTeam(team, teamNameState.value.orEmpty(), playerNameState.value.orEmpty(), selectedClubState.value ?: 0)
}
