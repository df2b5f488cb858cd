/*
 * Awaits team-name and then player-name validation, and stops silently on no team or a failed
 * check; on success it opens user registration with an updated team instead of saving.
 */
package com.selvoro.cartolafc.teamview.registration.view

import androidx.compose.runtime.MutableState

suspend fun TeamUserRegistrationActivity.onClickReactivationNext(
    teamNameState: MutableState<String?>, 
    playerNameState: MutableState<String?>, 
    selectedClubState: MutableState<Int?>
) {
    val team = team ?: return
    
    val teamNameRegistered = validateTeamNameController.validate(team.name, teamNameState.value ?: "").await()
    if (!teamNameRegistered) return

    val playerNameRegistered = validatePlayerNameController.validate(playerNameState.value.orEmpty()).await()
    if (!playerNameRegistered) return

    registrationRouter.value.showUserRegistration(
        this,
        team.copy(
            clubId = selectedClubState.value ?: 0,
            name = teamNameState.value.orEmpty(),
            playerName = playerNameState.value.orEmpty()
        ),
    )
}
