package com.selvoro.cartolafc.league.registration.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.button.state.ButtonState

/**
 * Composable wrapper that passes the screen's state and callbacks unchanged to
 * LordeTiaRegistrationContent. Name, description, privacy and captain mode are MutableState,
 * so the content can write them back. Error messages and button state are read-only here.
 */
class LordeTiaRegistrationContentLambda(
    private val activity: LordeTiaRegistrationActivity,
    private val contentPadding: PaddingValues,
    private val leagueNameTextState: MutableState<String>,
    private val leagueNameErrorMessageState: State<String>,
    private val leagueDescriptionTextState: MutableState<String>,
    private val leagueDescriptionErrorMessageState: State<String>,
    private val leaguePrivacySelectedItemState: MutableState<Int>,
    private val selectedCaptainModeState: MutableState<Int>,
    private val buttonState: State<ButtonState>,
    private val onClickPrivacy: (Int) -> Unit,
    private val onClickCaptainMode: (Int) -> Unit,
    private val onClickActionButton: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // LordeTiaRegistrationContent is resolved with the activity as receiver.
        with(activity) {
            LordeTiaRegistrationContent(
                contentPadding = contentPadding,
                leagueNameTextState = leagueNameTextState,
                leagueNameErrorMessageState = leagueNameErrorMessageState,
                leagueDescriptionTextState = leagueDescriptionTextState,
                leagueDescriptionErrorMessageState = leagueDescriptionErrorMessageState,
                leaguePrivacySelectedItemState = leaguePrivacySelectedItemState,
                selectedCaptainModeState = selectedCaptainModeState,
                buttonState = buttonState,
                onClickPrivacy = onClickPrivacy,
                onClickCaptainMode = onClickCaptainMode,
                onClickActionButton = onClickActionButton
            )
        }
    }

}
