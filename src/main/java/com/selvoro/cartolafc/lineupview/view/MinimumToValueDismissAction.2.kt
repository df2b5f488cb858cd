package com.selvoro.cartolafc.lineupview.view

internal class MinimumToValueDismissAction(
    private val fragment: LineUpFragment
) : Function0<Unit> {
    /**
     * Only records the dismissal; nothing else changes.
     */
    override fun invoke() {
        with(fragment) {
            analyticsController.trackMinimumToValueDismiss()
        }
    }
}
