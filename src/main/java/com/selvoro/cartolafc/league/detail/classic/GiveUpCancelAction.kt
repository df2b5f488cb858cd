package com.selvoro.cartolafc.league.detail.classic

import app.analytics.Event
import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel

internal class GiveUpCancelAction(
    private val lordeTiaActivity: LordeTiaActivity,
    private val cancelParticipateDialogState: MutableState<SponsoredLeagueParticipateViewModel?>
) : () -> Unit {
    /**
     * Confirms declining, tracked as GIVE_UP with DO_NOT_WANT_TO_PARTICIPATE.
     */
    override fun invoke() {
        lordeTiaActivity.analyticsController.tracker.track(
            Event.Builder().apply {
                category = Category.LEAGUE.value
                action = Action.GIVE_UP.value
                label = Label.DO_NOT_WANT_TO_PARTICIPATE.value
            }.build()
        )

        // The participate dialog was already cleared earlier, so no dialog remains open.
        cancelParticipateDialogState.value = null
    }
}
