/*
 * Handles the edit-league click. It runs the same field validation as league creation. It then
 * adjusts the name, description, privacy and sponsor count and hands them to
 * RoundRobinLeagueEditController.edit. Participants are only checked for presence, and the turns
 * selection is never read.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import androidx.compose.runtime.MutableState
import participants.LeagueNumberOfParticipants
import com.selvoro.cartolafc.roundrobinleague.league.registration.edit.controller.RoundRobinLeagueEditController
import com.selvoro.cartolafc.roundrobinleague.league.registration.navigator.Type
import com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.controller.ValidateRoundRobinLeagueFieldsController

suspend fun onClickEditLeague(
    activity: RoundRobinLeagueRegistrationActivity,
    leagueNameTextState: MutableState<String?>,
    leagueDescriptionTextState: MutableState<String?>,
    leaguePrivacySelectionState: MutableState<Int?>,
    leagueNumberOfParticipantsSelectionState: MutableState<LeagueNumberOfParticipants?>,
    leagueSponsorsSelectionState: MutableState<Int?>
) {
    val slug = activity.leagueSlug
    val value1 = leagueNumberOfParticipantsSelectionState.value
    val numberOfParticipantsSelected = value1 != null
    val value2 = leaguePrivacySelectionState.value
    val privacySelected = value2 != null
    val name = leagueNameTextState.value
    val description = leagueDescriptionTextState.value
    val resources = activity.validateLeagueFieldsController.value as ValidateRoundRobinLeagueFieldsController
    val validateDeferred = resources.validateFields(
        slug, name, description, privacySelected, numberOfParticipantsSelected)
    if (validateDeferred) {
        val resources1 = activity.editController.value
        val controller = resources1 as RoundRobinLeagueEditController
        var text = leagueNameTextState.value
        // A null name is sent as an empty string.
        if (text == null) text = ""
        val desc = leagueDescriptionTextState.value
        // Unlike creation, an empty description becomes null: "" gives null, while "Cup" stays
        // "Cup".
        val description1 = if (desc != null && desc.length != 0) desc else null
        val type = activity.type
        // Privacy is only sent when the type is EDITION
        val privacySelected1 = if (type == Type.EDITION) {
            leaguePrivacySelectionState.value
        } else {
            null
        }
        // When no sponsor option is selected, 0 is sent, so edit always receives a non-null count.
        val numberSponsorsSelected = leagueSponsorsSelectionState.value ?: 0
        // Nothing is edited when validation fails; the controller gets the values only on the true
        // branch.
        controller.edit(privacySelected1, text, description1, numberSponsorsSelected)
    }
}
