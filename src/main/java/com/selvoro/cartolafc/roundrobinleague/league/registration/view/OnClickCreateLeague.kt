/*
 * Handles the create-league click. It reads the activity's slug and the Compose states, and asks
 * ValidateRoundRobinLeagueFieldsController to validate them. Only when that returns true does it
 * read the states again to build a RoundRobinLeague. That league goes to the activity's
 * onLeagueChosen, reached by treating the activity as a RoundRobinLeagueCallback. A failed
 * validation builds and sends nothing.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import androidx.compose.runtime.MutableState
import participants.LeagueNumberOfParticipants
import app.roundrobin2.RoundRobinLeagueCallback
import com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.controller.ValidateRoundRobinLeagueFieldsController
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.privacy.Privacy
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.trophy.Trophy
import java.lang.ref.WeakReference

suspend fun onClickCreateLeague(
    activity: RoundRobinLeagueRegistrationActivity,
    leagueNameTextState: MutableState<String?>,
    leagueDescriptionTextState: MutableState<String?>,
    leaguePrivacySelectionState: MutableState<Int?>,
    leagueNumberOfParticipantsSelectionState: MutableState<LeagueNumberOfParticipants?>,
    leagueTurnsSelectionState: MutableState<Int?>,
    leagueSponsorsSelectionState: MutableState<Int?>
) {
    val resources = activity.validateLeagueFieldsController
    // Only presence is checked here; the chosen values themselves are not passed to validation.
    val numberOfParticipantsSelected = leagueNumberOfParticipantsSelectionState.value != null
    val privacySelected = leaguePrivacySelectionState.value != null
    val name = leagueNameTextState.value
    val description = leagueDescriptionTextState.value
    // The slug is the first name typed, as LeagueNameChangeHandler keeps it; later name changes
    // leave it as is.
    val slug = activity.leagueSlug
    val deferred = (resources.value as ValidateRoundRobinLeagueFieldsController).validateFields(
        slug, name, description, privacySelected, numberOfParticipantsSelected)
    if (deferred) {
        val activityRef = WeakReference(activity)
        val title = leagueNameTextState.value
        // A null description is sent as an empty string, and so is a null title, which validation
        // has already refused.
        val description1 = leagueDescriptionTextState.value ?: ""
        // These !! assume that validation only passes with both selections set; the selected flags
        // above are the only null checks before this point.
        val privacySelected1 = leaguePrivacySelectionState.value!!
        val numberOfParticipantsSelected1 = leagueNumberOfParticipantsSelectionState.value!!
        val numberOfParticipants = numberOfParticipantsSelected1.count
        val numberOfTurns = leagueTurnsSelectionState.value
        // This is true only when the turns selection is exactly 1; 0 or any other value gives
        // false.
        val isDoubleTurn = numberOfTurns!! == 1
        val numberSponsorsSelected = leagueSponsorsSelectionState.value
        val ref = activityRef.get()
        val callback = ref as RoundRobinLeagueCallback?
        if (callback != null) {
            // Example: 0 maps to OPENED, 1 to CLOSED, and any other index, such as 2, also falls
            // back to CLOSED.
            val privacy = when (privacySelected1) {
                0 -> Privacy.OPENED
                1 -> Privacy.CLOSED
                else -> Privacy.CLOSED
            }
            // Every league built here carries the same fixed Trophy, and the sponsor count is
            // passed through with no default, so it may be null.
            callback.onLeagueChosen(
                RoundRobinLeague(
                    title.orEmpty(),
                    description1,
                    privacy,
                    numberOfParticipants,
                    isDoubleTurn,
                    numberSponsorsSelected,
                    Trophy(1, "", 1)
                )
            )
        }
    }
}
