package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel

internal class WelcomeDialogDismissAction(
    private val welcomeDialogState: MutableState<SponsoredLeagueParticipateViewModel?>
) : () -> Unit {
    /**
     * Only hides the welcome dialog; no request is made and nothing is tracked.
     */
    override fun invoke() {
        welcomeDialogState.value = null
    }
}
