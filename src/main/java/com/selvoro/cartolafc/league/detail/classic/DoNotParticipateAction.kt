package com.selvoro.cartolafc.league.detail.classic

import app.analytics.Event
import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel

internal class DoNotParticipateAction(
    private val participateDialogState: MutableState<SponsoredLeagueParticipateViewModel?>,
    private val cancelParticipateDialogState: MutableState<SponsoredLeagueParticipateViewModel?>,
    private val viewModel: SponsoredLeagueParticipateViewModel,
    private val lordeTiaActivity: LordeTiaActivity
) : () -> Unit {
    override fun invoke() {
        // Swaps the participate dialog for the cancel confirmation, passing along the same view
        // model.
        participateDialogState.value = null
        cancelParticipateDialogState.value = viewModel
        // The event is sent after the state change, so a tracker failure cannot leave both dialogs
        // open.
        lordeTiaActivity.analyticsController.tracker.track(
            Event.Builder().apply {
                category = Category.LEAGUE.value
                action = Action.PARTICIPATE.value
                label = Label.DO_NOT_WANT_TO_PARTICIPATE.value
            }.build()
        )
    }
}
