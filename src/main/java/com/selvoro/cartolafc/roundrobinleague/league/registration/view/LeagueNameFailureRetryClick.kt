/*
 * Retry action for the league-name failure dialog: it hides the dialog, then resubmits the form
 * with the name, description, privacy and participant-count states it holds.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import participants.LeagueNumberOfParticipants
import androidx.compose.runtime.MutableState

class LeagueNameFailureRetryClick(
    private val leagueNameFailureDialogState: MutableState<Boolean>,
    private val activity: RoundRobinLeagueRegistrationActivity,
    private val leagueNameTextState: MutableState<String>,
    private val leagueDescriptionTextState: MutableState<String>,
    private val leaguePrivacySelectionState: MutableState<Int?>,
    private val leagueNumberOfParticipantsSelectionState: MutableState<LeagueNumberOfParticipants?>,
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared before resubmitting. The states are passed as objects, so
        // submitFields sees whatever they hold at click time.
        leagueNameFailureDialogState.value = false
        activity.submitFields(
            leagueNameTextState,
            leagueDescriptionTextState,
            leaguePrivacySelectionState,
            leagueNumberOfParticipantsSelectionState,
        )
    }
}
