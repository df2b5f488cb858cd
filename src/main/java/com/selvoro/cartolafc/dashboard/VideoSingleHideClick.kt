/*
 * Forwards the single-video see-more tap to hideMessage; a null listener means no call.
 */
package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.dashboard.view.DashboardView

internal class VideoSingleHideClick(
    private val listener: DashboardView?,
) : Function0<Unit> {
    override fun invoke() {
        listener?.hideMessage()
    }
}
