/*
 * Handles the next step of team creation. It validates the team name and then the player name,
 * awaiting each result. Only when both pass does it ask the activity's registration router to show
 * user registration for a Team built from the three form states. Any null state falls back to an
 * empty string or to zero.
 */
package com.selvoro.cartolafc.teamview.registration.view

import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.team.team.Crest
import com.selvoro.cartolafc.team.team.Pattern
import com.selvoro.cartolafc.team.team.Shirt
import com.selvoro.cartolafc.team.team.Team

class OnClickCreationNext (
    private val activity: TeamUserRegistrationActivity,
    private val teamNameState: MutableState<String?>,
    private val playerNameState: MutableState<String?>,
    private val selectedClubState: MutableState<Int?>,
) {
    suspend fun execute() {
        // The first argument is an empty string here, while the retry in
        // TeamUserRegistrationContent passes the current team's name in that position.
        val isTeamNameValid = activity.validateTeamNameController.validate(
            "", teamNameState.value ?: "").await()
        // Returning here means the player name is never validated while the team name fails.
        if (!isTeamNameValid) {
            return
        }

        val isPlayerNameValid = activity.validatePlayerNameController.validate(
            playerNameState.value ?: "").await()

        if (isPlayerNameValid) {
            val teamRegistrationRouter = activity.registrationRouter.value
            // Only the club id, team name and player name come from the form. Every other field is
            // zero, empty, false or null, and Crest and Shirt are built the same way with
            // Pattern(0).
            teamRegistrationRouter.showUserRegistrationForTeam(activity, Team(
                0,
                selectedClubState.value ?: 0,
                0,
                "",
                null,
                "",
                teamNameState.value ?: "",
                playerNameState.value ?: "",
                "",
                0,
                false,
                false,
                0,
                null,
                Crest(0, "", "", Pattern(0), "", "", 0),
                Shirt("", "", 0, "", Pattern(0), 0, 0)
            ))
        }
    }

}
