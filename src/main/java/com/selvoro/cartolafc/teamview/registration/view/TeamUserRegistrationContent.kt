package com.selvoro.cartolafc.teamview.registration.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import buttons.ButtonState
import com.selvoro.cartolafc.ui.theme.dialog.leagueNameValidationErrorDialogLayout
import com.selvoro.cartolafc.ui.theme.dropdown.DropDownMenuItem

class TeamUserRegistrationContent(
    private val teamNameFailureDialogState: MutableState<Boolean>,
    private val activity: TeamUserRegistrationActivity,
    private val teamNameState: MutableState<String?>,
    private val teamNameErrorMessageState: State<String?>,
    private val playerNameState: MutableState<String?>,
    private val playerNameErrorMessageState: State<String?>,
    private val clubsState: State<List<DropDownMenuItem<Int>>?>,
    private val selectedDropdownMenuState: MutableState<Int?>,
    private val accountTypeImageResId: Int,
    private val accountTypeImageDescription: String?,
    private val showAccountTypeKnowMore: Boolean,
    private val buttonState: State<ButtonState?>,
    private val showLogoutButton: Boolean,
    private val onSelectClub: () -> Unit,
    private val onClickLogout: () -> Unit,
    private val onClickTouchpointPro: () -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // When bits 0x0e of changed are zero, 4 or 2 is merged in from composer.K(paddingValues);
        // for example, changed 0 with K true gives state 4. Otherwise changed is ORed with itself,
        // so it stays the same.
        val state = changed or (if ((changed and 0x0000000e) == 0) {
            if (composer.K(paddingValues)) 4 else 2
        } else {
            changed
        })
        // The dialog and form are built unless masked state equals 18 and composer.i() is true; in
        // that case only composer.E() runs.
        if ((state and 0x0000005b) != 18 || !composer.i()) {
            composer.v(1613746863)
            // The dialog appears only while the failure flag is true, and every action it offers
            // sets the flag back to false.
            if (teamNameFailureDialogState.value) {
                composer.v(1613746992)
                val dismissChanged = composer.K(teamNameFailureDialogState)
                var rememberedDismiss = composer.w()
                // A new dismiss lambda is stored only when dismissChanged is true or nothing was
                // stored yet; otherwise the stored one is reused.
                if (dismissChanged || rememberedDismiss == Composer.Empty) {
                    rememberedDismiss = { teamNameFailureDialogState.value = false }
                    composer.o(rememberedDismiss)
                }
                val onDismissRequest = rememberedDismiss as () -> Unit
                composer.J()
                // Hides the dialog and validates the current team name again
                val onTryAgain: () -> Unit = {
                    teamNameFailureDialogState.value = false
                    val teamName = teamNameState.value
                    if (teamName != null) {
                        // Nothing is validated when the team name is null. The current team's
                        // name, null when there is no team, is passed first.
                        val validateTeamNameController = activity.validateTeamNameController.value
                        val team = activity.currentTeam()
                        validateTeamNameController.validate(team?.name, teamName)
                    }
                }
                composer.v(1613747244)
                val cancelChanged = composer.K(teamNameFailureDialogState)
                var rememberedCancel = composer.w()
                // This mirrors the dismiss lambda above and is kept under its own composer.v key.
                if (cancelChanged || rememberedCancel == Composer.Empty) {
                    rememberedCancel = { teamNameFailureDialogState.value = false }
                    composer.o(rememberedCancel)
                }
                val onCancel = rememberedCancel as () -> Unit
                composer.J()
                leagueNameValidationErrorDialogLayout(onDismissRequest, onTryAgain, onCancel, composer, 0, 0)
            }
            composer.J()
            // The form is always rendered, whether or not the dialog shows, and is padded by
            // paddingValues.
            activity.renderForm(
                Modifier.padding(paddingValues),
                teamNameState,
                teamNameErrorMessageState,
                playerNameState,
                playerNameErrorMessageState,
                clubsState,
                selectedDropdownMenuState,
                accountTypeImageResId,
                accountTypeImageDescription,
                showAccountTypeKnowMore,
                buttonState,
                showLogoutButton,
                onSelectClub,
                onClickLogout,
                onClickTouchpointPro,
                composer,
                0,
                0x00040000,
                0
            )
        } else {
            composer.E()
        }
    }
}
