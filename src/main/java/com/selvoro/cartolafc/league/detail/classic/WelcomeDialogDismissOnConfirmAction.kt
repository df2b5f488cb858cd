package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel

internal class WelcomeDialogDismissOnConfirmAction(
    private val welcomeDialogState: MutableState<SponsoredLeagueParticipateViewModel?>
) : () -> Unit {
    /**
     * Same effect as WelcomeDialogDismissAction; confirming sends nothing and tracks nothing.
     */
    override fun invoke() {
        welcomeDialogState.value = null
    }
}
