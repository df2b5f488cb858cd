/*
 * Draws the body of the registration screen inside the padding its caller supplies. The
 * league-name validation dialog is shown whenever its flag is true, and its handlers all write
 * that flag. The code then shows either the activity's error view, when an error exists, or the
 * registration form built from the field states and callbacks. While loading, a loading dialog is
 * drawn over the form.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import participants.LeagueNumberOfParticipants
import participants.ParticipantsByTurns
import sponsors.Sponsor
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.error.ErrorViewModel
import androidx.compose.ui.Modifier
import com.selvoro.cartolafc.roundrobinleague.league.registration.navigator.Type
import com.selvoro.cartolafc.ui.theme.dialog.LoadingDialogLayout
import com.selvoro.cartolafc.ui.theme.dialog.LeagueNameValidationErrorDialogLayout

/**
 * The class holds State objects rather than their values, so reading .value inside invoke makes
 * this content recompose when any of them changes.
 */
class LeagueRegistrationContent(
    private val leagueNameFailureDialogState: MutableState<Boolean>,
    private val errorState: State<ErrorViewModel?>,
    private val activity: RoundRobinLeagueRegistrationActivity,
    private val type: Type,
    private val leagueNameTextState: MutableState<String>,
    private val leagueNameErrorMessageState: State<String>,
    private val leagueDescriptionTextState: MutableState<String>,
    private val leagueDescriptionErrorMessageState: State<String>,
    private val leaguePrivacySelectionState: MutableState<Int?>,
    private val leagueRaffleState: State<Boolean>,
    private val onClickPrivacy: () -> Unit,
    private val leagueTurnsSelectionState: MutableState<Int?>,
    private val onClickTurns: () -> Unit,
    private val leagueNumberOfParticipantsSelectionState: MutableState<LeagueNumberOfParticipants?>,
    private val leagueNumberOfParticipantsState: State<ParticipantsByTurns?>,
    private val leagueSponsorsSelectionState: MutableState<Int?>,
    private val leagueSponsorsState: State<List<Sponsor>?>,
    private val buttonEnabledState: State<Boolean>,
    private val onClickActionButton: () -> Unit,
    private val loadingState: State<Boolean>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(scope: PaddingValues) {
        // This check runs before the error branch, so the dialog can appear over either the error
        // view or the form.
        if (leagueNameFailureDialogState.value == true) {
            // Dismiss and close are remembered with the flag object as key, so they are reused
            // while that object is unchanged. The retry handler is rebuilt on every recomposition.
            LeagueNameValidationErrorDialogLayout(
                onDismissRequest = remember(leagueNameFailureDialogState) { DismissLeagueNameFailure(leagueNameFailureDialogState) },
                onClickFirstButton = LeagueNameFailureRetryClick(leagueNameFailureDialogState, activity, leagueNameTextState, leagueDescriptionTextState, leaguePrivacySelectionState, leagueNumberOfParticipantsSelectionState),
                onClickSecondButton = remember(leagueNameFailureDialogState) { CloseLeagueNameFailure(leagueNameFailureDialogState) },
            )
        }
        // Copying the value into a local lets the null check smart-cast it for showError.
        val error = errorState.value
        // A non-null error replaces the whole form, and then the loading dialog below is never
        // drawn.
        if (error != null) {
            activity.showError(error)
        } else {
            // Modifier.padding(scope) turns the supplied padding values into a modifier that the
            // form lays itself out within.
            activity.content(
                paddingValues = Modifier.padding(scope),
                type = type,
                leagueNameTextState = leagueNameTextState,
                leagueNameErrorMessageState = leagueNameErrorMessageState,
                leagueDescriptionTextState = leagueDescriptionTextState,
                leagueDescriptionErrorMessageState = leagueDescriptionErrorMessageState,
                leaguePrivacySelectionState = leaguePrivacySelectionState,
                leagueRaffleState = leagueRaffleState,
                onClickPrivacy = onClickPrivacy,
                leagueTurnsSelectionState = leagueTurnsSelectionState,
                onClickTurns = onClickTurns,
                leagueNumberOfParticipantsSelectionState = leagueNumberOfParticipantsSelectionState,
                leagueNumberOfParticipantsState = leagueNumberOfParticipantsState,
                leagueSponsorsSelectionState = leagueSponsorsSelectionState,
                leagueSponsorsState = leagueSponsorsState,
                buttonEnabledState = buttonEnabledState,
                onClickActionButton = onClickActionButton,
            )
            // The loading dialog stays drawn over the form for as long as loadingState holds true.
            if (loadingState.value != false) {
                LoadingDialogLayout("Carregando...")
            }
        }
    }
}
