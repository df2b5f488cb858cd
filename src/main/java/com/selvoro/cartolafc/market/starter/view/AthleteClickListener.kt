/*
 * Handles an action on a starter market athlete row. It opens the starter market for that
 * athlete's id and then records an athlete-details analytics event.
 */
package com.selvoro.cartolafc.market.starter.view

import app.analytics.Event2
import list.click.ItemActionListener
import list.click.StarterMarketAthleteViewModel
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

internal class AthleteClickListener(private val activity: StarterMarketActivity) :
    ItemActionListener {

    override fun onAction(athlete: StarterMarketAthleteViewModel) {
        activity.navigator.value.openStarterMarket(athlete.athleteId, activity)
        // A new event is built for every click, tagged with the lineup-and-market category and the
        // market label.
        activity.analyticsController().tracker.trackAction(Event2.Builder().apply {
            category = Category.LINEUP_AND_MARKET.value
            action = Action.ATHLETE_DETAILS.value
            label = Label.MARKET.value
        }.build())
    }

}
