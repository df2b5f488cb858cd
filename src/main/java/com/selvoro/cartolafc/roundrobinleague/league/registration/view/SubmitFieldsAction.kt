/*
 * Wraps the activity's submitFields call as a no-argument function. It captures the activity and
 * the four league field states up front, so a click handler can run it later.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import androidx.compose.runtime.MutableState
import participants.LeagueNumberOfParticipants

class SubmitFieldsAction(
    private val activity: RoundRobinLeagueRegistrationActivity,
    private val leagueNameState: MutableState<String?>,
    private val leagueDescriptionState: MutableState<String?>,
    private val leaguePrivacySelectionState: MutableState<Int?>,
    private val leagueNumberOfParticipantsSelectionState: MutableState<LeagueNumberOfParticipants?>) : (() -> Unit) {
    /**
     * The state holders themselves are passed, not their current values.
     */
    override fun invoke() {
        activity.submitFields(leagueNameState, leagueDescriptionState, leaguePrivacySelectionState, leagueNumberOfParticipantsSelectionState)
    }
}
