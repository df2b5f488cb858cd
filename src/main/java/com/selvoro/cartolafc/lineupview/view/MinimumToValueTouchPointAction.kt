/*
 * Tracks the minimum-to-value partials origin, then launches the touch point navigator with that
 * same id.
 */
package com.selvoro.cartolafc.lineupview.view

import android.content.Context
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins

internal class MinimumToValueTouchPointAction(
    private val fragment: LineUpFragment,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            TouchPointOrigins.MINIMUM_TO_VALUE_PARTIALS.originId.let { minimumToValueOriginId ->
                touchPointProAnalyticsController.value.trackOrigin(minimumToValueOriginId)
                // The qualified this picks the context given to the constructor, not the
                // fragment's own context property that the with block would otherwise resolve.
                touchPointNavigator.value.launch(this@MinimumToValueTouchPointAction.context, minimumToValueOriginId)
            }
        }
    }
}
