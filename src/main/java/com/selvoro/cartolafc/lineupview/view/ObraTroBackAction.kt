/*
 * Records a post-lineup sponsor-alert analytics event labeled as going back, then tells the
 * fragment that the saved-lineup alert closed, passing the gamification-feedback flag and the
 * current round from the view model.
 */
package com.selvoro.cartolafc.lineupview.view

import app.analytics.Event2
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import obratro.ObraTroViewModel

internal class ObraTroBackAction(
    private val fragment: LineUpFragment,
    private val obraTroViewModel: ObraTroViewModel,
) : () -> Unit {

    override fun invoke() {
        val analytics = fragment.analyticsController
        // Requires a sponsored view model; a null one throws here, before anything is tracked or
        // closed.
        val sponsorId = obraTroViewModel.sponsoredObraTroViewModel!!.id
        val builder = Event2.Builder()
        builder.category = Category.POST_LINE_UP.value
        builder.action = String.format(Action.SPONSOR_ALERT.value, sponsorId)
        builder.label = Label.BACK_LINE_UP.value
        val event = builder.build()
        analytics.tracker.trackAction(event)

        fragment.onLineUpSavedAlertClosed(
            obraTroViewModel.shouldShowGamificationFeedbackOnClose,
            obraTroViewModel.currentRound,
        )
    }
}
