/*
 * Tracks the pro click with the minimum-to-value partials origin id, then opens the partials
 * screen with the fragment's context, which must be attached.
 */
package com.selvoro.cartolafc.lineupview.view

import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins

internal class MinimumToValueRemindAction(
    private val fragment: LineUpFragment
) : Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            analyticsController.trackMinimumToValueProClick(TouchPointOrigins.MINIMUM_TO_VALUE_PARTIALS.originId)
            lineUpActions.openPartials(requireContext())
        }
    }
}
