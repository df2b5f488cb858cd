package com.selvoro.cartolafc.scoredathleteview

import android.view.View
import app.ui.buttons.ActionButtonsView

class FreeMinimumClickListener(private val activity: ScoredAthletesActivity) : View.OnClickListener {

    /**
     * Tracks the tap first, then builds a new ActionButtonsView on every click.
     */
    override fun onClick(v: View?): Unit = with(activity) {
        analyticsController.trackKnowMoreMinimumToValue()
        // All three handlers are set before show().
        ActionButtonsView(this).apply {
            onCloseClick = FreeMinimumDismissAction(this)
            onSecondaryClick = FreeMinimumPartialsAction(this)
            onPrimaryClick = FreeMinimumBecomeProAction(this)
            show()
        }
    }
}
