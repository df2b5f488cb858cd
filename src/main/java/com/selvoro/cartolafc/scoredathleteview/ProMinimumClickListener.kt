package com.selvoro.cartolafc.scoredathleteview

import android.view.View
import app.ui.buttons.WhiteButtonsView

class ProMinimumClickListener(private val activity: ScoredAthletesActivity) : View.OnClickListener {

    /**
     * Sends the same tracking event as the free path. No close handler is set here.
     */
    override fun onClick(v: View?): Unit = with(activity) {
        analyticsController.trackKnowMoreMinimumToValue()
        WhiteButtonsView(this).apply {
            onPrimaryClick = ProMinimumBecomeProAction(this)
            onSecondaryClick = ProMinimumDismissAction(this)
            show()
        }
    }
}
