/*
 * Handles the pro button of the minimum-to-value dialog: it tracks the click with the
 * MINIMUM_TO_VALUE_PARTIALS origin and then opens the pro subscription.
 */
package com.selvoro.cartolafc.lineupview.view

import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins

internal class MinimumToValueProAction(private val fragment: LineUpFragment) : () -> Unit {
    override fun invoke() {
        fragment.analyticsController
            .trackBecomeProClick(TouchPointOrigins.MINIMUM_TO_VALUE_PARTIALS.originId)
        // requireContext throws if the fragment is not attached when this runs.
        fragment.lineUpActions.openProSubscription(fragment.requireContext())
    }
}
