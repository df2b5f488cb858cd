/*
 * When invoked, calls trackMinimumToValueDialogPro on the fragment's analytics controller and does
 * nothing else.
 */
package com.selvoro.cartolafc.lineupview.view

internal class TrackMinimumToValueDialogPro(
    private val fragment: LineUpFragment
) : () -> Unit {

    override fun invoke() {
        fragment.analyticsController.trackMinimumToValueDialogPro()
    }
}
