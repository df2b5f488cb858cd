/*
 * When invoked, calls trackMinimumToValueDialogFinish on the fragment's analytics controller and
 * does nothing else.
 */
package com.selvoro.cartolafc.lineupview.view

internal class TrackMinimumToValueDialogFinish(
    private val fragment: LineUpFragment
) : () -> Unit {

    override fun invoke() {
        fragment.analyticsController.trackMinimumToValueDialogFinish()
    }
}
