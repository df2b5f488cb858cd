package com.selvoro.cartolafc.league.detail.classic

import app.analytics.Event
import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel

internal class GiveUpParticipateAction(
    private val lordeTiaActivity: LordeTiaActivity,
    private val participateDialogState: MutableState<SponsoredLeagueParticipateViewModel?>,
    private val viewModel: SponsoredLeagueParticipateViewModel,
    private val cancelParticipateDialogState: MutableState<SponsoredLeagueParticipateViewModel?>
) : () -> Unit {
    /**
     * Backs out of declining, tracked as GIVE_UP with WANT_TO_PARTICIPATE.
     */
    override fun invoke() {
        lordeTiaActivity.analyticsController.tracker.track(
            Event.Builder().apply {
                category = Category.LEAGUE.value
                action = Action.GIVE_UP.value
                label = Label.WANT_TO_PARTICIPATE.value
            }.build()
        )

        // Restores the participate dialog that DoNotParticipateAction cleared, reusing the same
        // view model.
        participateDialogState.value = viewModel
        cancelParticipateDialogState.value = null
    }
}
