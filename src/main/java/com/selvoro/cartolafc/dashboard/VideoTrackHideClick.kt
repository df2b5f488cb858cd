/*
 * Forwards the track's see-more tap to hideMessage, skipped when the listener is null.
 */
package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.dashboard.view.DashboardView

internal class VideoTrackHideClick(
    private val listener: DashboardView?,
) : Function0<Unit> {
    override fun invoke() {
        listener?.hideMessage()
    }
}
