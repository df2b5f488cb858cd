package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel

internal class CancelParticipateDismissAction(
    private val cancelParticipateDialogState: MutableState<SponsoredLeagueParticipateViewModel?>
) : () -> Unit {
    /**
     * Only closes the confirmation: no tracking, and the participate dialog is not reopened.
     */
    override fun invoke() {
        cancelParticipateDialogState.value = null
    }
}
