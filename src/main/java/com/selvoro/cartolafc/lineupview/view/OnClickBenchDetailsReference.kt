/*
 * Shows a CarouselView on the fragment's activity and opens the team help when it completes;
 * nothing happens if detached.
 */
package com.selvoro.cartolafc.lineupview.view

import app.ui2.CarouselView

internal class OnClickBenchDetailsReference(
    private val fragment: LineUpFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.activity?.run {
            CarouselView(this).apply {
                // this@run is the activity, not the carousel.
                onCompleted = OnClickBenchDetailsAction(fragment, this@run)
                show()
            }
        }
    }
}
