/*
 * Forwards the share tap to showMessage with the Int set to 0, since only a String arrives.
 */
package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.dashboard.view.DashboardView

internal class VideoSingleMessageClick(
    private val listener: DashboardView?,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        listener?.showMessage(0, p1)
    }
}
