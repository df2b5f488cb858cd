/*
 * Tracks the MINIMUM_TO_VALUE_PARTIALS origin, then launches the touch point navigator with that
 * same origin. It uses the context captured at construction, not the fragment's current context.
 */
package com.selvoro.cartolafc.lineupview.view

import android.content.Context
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins

internal class MinimumToValueTrackingAction(
    private val fragment: LineUpFragment,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        fragment.touchPointProAnalyticsController.value.trackOrigin(TouchPointOrigins.MINIMUM_TO_VALUE_PARTIALS.originId)
        fragment.touchPointNavigator.value.launch(context, TouchPointOrigins.MINIMUM_TO_VALUE_PARTIALS.originId)
    }
}
