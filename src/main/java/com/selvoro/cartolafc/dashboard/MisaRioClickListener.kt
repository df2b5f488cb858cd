/*
 * Routes taps on the dashboard's MisaRio highlight block. The see-all button and the two tab
 * switches each send one DASHBOARD / HIGHLIGHT_MORE event whose label names the control that was
 * tapped. Only see-all also navigates. Athlete taps skip tracking and open the athlete by id. The
 * three tracked callbacks share one TrackerHolder, built through MisaRioTrackerProvider on the
 * first tracked tap.
 */
package com.selvoro.cartolafc.dashboard

import android.content.Context
import com.selvoro.cartolafc.dashboard.misario.view.MisaRioAthleteViewModel
import com.selvoro.cartolafc.dashboard.misario.view.MisaRioView
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.analytics.Event2
import app.tracking.holder.TrackerHolder
import home.viewmodel.AppNavigator

class MisaRioClickListener(
        private val navigator: AppNavigator,
        private val context: Context) : MisaRioView {

    /**
     * Lazy, so a listener that only ever gets athlete taps never fetches a tracker, because those
     * callbacks don't read this field.
     */
    private val analyticsController: TrackerHolder by lazy(MisaRioTrackerProvider)

    /**
     * Tracks first and navigates afterwards, so the MORE_ATHLETES event is recorded before the
     * full list opens.
     */
    override fun onSeeAllAthletesClick() {
        analyticsController.tracker.trackAction(
                Event2.Builder().apply {
                    category = Category.DASHBOARD.value
                    action = Action.HIGHLIGHT_MORE.value
                    label = Label.MORE_ATHLETES.value
                }.build()
        )
        navigator.openMisaRio(context)
    }

    /**
     * Only records the tab change; no navigation happens here, and the same goes for
     * onStartersTabClick.
     */
    override fun onSubstitutesTabClick() {
        analyticsController.tracker.trackAction(
                Event2.Builder().apply {
                    category = Category.DASHBOARD.value
                    action = Action.HIGHLIGHT_MORE.value
                    label = Label.SUBSTITUTES.value
                }.build()
        )
    }

    override fun onStartersTabClick() {
        analyticsController.tracker.trackAction(
                Event2.Builder().apply {
                category = Category.DASHBOARD.value
                action = Action.HIGHLIGHT_MORE.value
                label = Label.STARTERS.value
                }.build()
        )
    }

    /**
     * Tapping a starter and tapping a substitute navigate to the same place, and neither is tracked.
     */
    override fun onStarterClick(item: MisaRioAthleteViewModel) {
        // The athlete is opened by the id held on the row's view model.
        navigator.openContextWithCode(item.athleteId, context)
    }


    override fun onSubstituteClick(item: MisaRioAthleteViewModel) {
        navigator.openContextWithCode(item.athleteId, context)
    }
}
