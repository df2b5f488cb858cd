/*
 * Stateless singleton whose only effect is an analytics event for viewing the team in lineup-list
 * form. It changes no view state itself, so any switch must happen elsewhere.
 */
package com.selvoro.cartolafc.lineupview.view

import com.selvoro.cartolafc.horizon.HorizonTracker
import com.selvoro.cartolafc.horizon.event.Action
import com.selvoro.cartolafc.horizon.event.Category
import com.selvoro.cartolafc.horizon.event.Label
import tracking.AnalyticsEvent

internal object OnClickSwitchList : () -> Unit {
    override fun invoke() {
        // A tracker is obtained from the factory on each call.
        HorizonTracker.Factory.make().track(
            AnalyticsEvent.Builder()
                .apply {
                    category = Category.LINEUP_AND_MARKET.value
                    action = Action.VIEW_TEAM.value
                    label = Label.LINEUP_LIST.value
                }.build(),
        )
    }
}
