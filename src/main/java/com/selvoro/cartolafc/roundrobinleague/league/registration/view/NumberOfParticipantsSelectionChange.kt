/*
 * Handles a new participant-count choice by recording it, updating the option text shown for it,
 * and then resubmitting all registration fields through the activity.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import androidx.compose.runtime.MutableState
import participants.LeagueNumberOfParticipants

class NumberOfParticipantsSelectionChange(
    private val leagueNumberOfParticipantsSelectionState: MutableState<LeagueNumberOfParticipants?>,
    private val numberOfParticipantsSelectionOptionText: MutableState<Pair<String, Boolean>?>,
    private val activity: RoundRobinLeagueRegistrationActivity,
    private val leagueNameTextState: MutableState<String>,
    private val leagueDescriptionTextState: MutableState<String>,
    private val leaguePrivacySelectionState: MutableState<Int>
) : (LeagueNumberOfParticipants?) -> Unit {
    override operator fun invoke(it: LeagueNumberOfParticipants?) {
        leagueNumberOfParticipantsSelectionState.value = it
        // A null choice clears the text; otherwise a label L becomes Pair(L, false), and a choice
        // with a null label also clears it.
        numberOfParticipantsSelectionOptionText.value = it?.label?.let { text -> Pair(text, false) }
        // Runs after both states are set, so the participant selection passed here already holds
        // the new value.
        RoundRobinLeagueRegistrationActivity.submitFields(
            activity,
            leagueNameTextState, leagueDescriptionTextState,
            leaguePrivacySelectionState, leagueNumberOfParticipantsSelectionState
        )
    }
}
