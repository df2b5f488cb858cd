/*
 * Tracks a view-team event on the lineup football field each time it is invoked; as a singleton
 * object it holds no state.
 */
package com.selvoro.cartolafc.lineupview.view

import com.selvoro.cartolafc.horizon.HorizonTracker
import com.selvoro.cartolafc.horizon.event.Action
import com.selvoro.cartolafc.horizon.event.Category
import com.selvoro.cartolafc.horizon.event.Label
import tracking.AnalyticsEvent

internal object SwitchFieldHandler : () -> Unit {

    override fun invoke() {
        // Unlike the other handlers here, it gets its tracker from HorizonTracker.Factory and
        // builds the event directly, without an AnalyticsController.
        val horizonTracker: HorizonTracker = HorizonTracker.Factory.make()
        val eventBuilder = AnalyticsEvent.Builder()
        eventBuilder.category = Category.LINEUP_AND_MARKET.value
        eventBuilder.action = Action.VIEW_TEAM.value
        eventBuilder.label = Label.LINEUP_FOOTBALL_FIELD.value

        horizonTracker.track(eventBuilder.build())
    }
}
