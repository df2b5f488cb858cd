/*
 * Only records the dialog-finish analytics event; it navigates nowhere and changes no state.
 */
package com.selvoro.cartolafc.lineupview.view

internal class MinimumToValueSecondAction(
    private val fragment: LineUpFragment
) : Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            analyticsController.trackMinimumToValueDialogFinish()
        }
    }
}
