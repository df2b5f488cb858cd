/*
 * Records the end of the minimum-to-value dialog through the fragment's analytics controller and
 * does nothing else.
 */
package com.selvoro.cartolafc.lineupview.view

internal class MinimumToValueDismissAction(private val fragment: LineUpFragment) : () -> Unit {
    override fun invoke() {
        fragment.analyticsController.trackMinimumToValueDialogFinish()
    }
}
