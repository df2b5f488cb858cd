package com.selvoro.cartolafc.dashboard

import android.content.Context
import com.selvoro.cartolafc.dashboard.misario.view.MisaRioAthleteViewModel
import com.selvoro.cartolafc.dashboard.misario.view.MisaRioListener
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import events.TrackEvent
import mostpickedanalytics.MisaRioAnalyticsController
import home.viewmodel.AppNavigator

class MisaRioClickListener(
        private val navigator: AppNavigator,
        private val context: Context) : MisaRioListener {

    /**
     * Created on the first click through the provider, once per listener instance.
     */
    private val analyticsController: MisaRioAnalyticsController by lazy(MisaRioTrackerProvider)

    /**
     * The three "highlight more" handlers share category and action and differ only by label.
     */
    override fun onMoreAthletesClick() {
        analyticsController.tracker.trackAction(
                TrackEvent.Builder().apply {
                    category = Category.DASHBOARD.value
                    action = Action.HIGHLIGHT_MORE.value
                    label = Label.MORE_ATHLETES.value
                }.build()
        )
        navigator.openMisaRioAthletes(context)
    }

    /**
     * Tracks only. No navigation follows, so switching the list shown stays with the caller.
     */
    override fun onSubstitutesClick() {
        analyticsController.tracker.trackAction(
                TrackEvent.Builder().apply {
                    category = Category.DASHBOARD.value
                    action = Action.HIGHLIGHT_MORE.value
                    label = Label.SUBSTITUTES.value
                }.build()
        )
    }

    override fun onStartersClick() {
        analyticsController.tracker.trackAction(
                TrackEvent.Builder().apply {
                category = Category.DASHBOARD.value
                action = Action.HIGHLIGHT_MORE.value
                label = Label.STARTERS.value
                }.build()
        )
    }

    /**
     * Tapping the athlete and tapping the card navigate to the same place, and neither is tracked.
     */
    override fun onAthleteClick(item: MisaRioAthleteViewModel) {
        navigator.openAthlete(item.athleteId, context)
    }


    override fun onAthleteCardClick(item: MisaRioAthleteViewModel) {
        navigator.openAthlete(item.athleteId, context)
    }
}
