/*
 * Holds the activity and four field states, and on invoke makes the same submitFields call as
 * SubmitFieldsAction, so the two actions differ only in type.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import androidx.compose.runtime.MutableState
import participants.LeagueNumberOfParticipants

class SubmitFieldsConfirmAction(
    private val activity: RoundRobinLeagueRegistrationActivity,
    private val leagueNameState: MutableState<String?>,
    private val leagueDescriptionState: MutableState<String?>,
    private val leaguePrivacySelectionState: MutableState<Int?>,
    private val leagueNumberOfParticipantsSelectionState: MutableState<LeagueNumberOfParticipants?>
) : (() -> Unit) {
    /**
     * The states are passed as holders, so submitFields sees their values at click time.
     */
    override fun invoke() {
        activity.submitFields(leagueNameState, leagueDescriptionState, leaguePrivacySelectionState, leagueNumberOfParticipantsSelectionState)
    }
}
