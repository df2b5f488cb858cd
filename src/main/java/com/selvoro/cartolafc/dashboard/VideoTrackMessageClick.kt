/*
 * Forwards a track share tap to showMessage with the arguments swapped, so the Int comes first and
 * then the String.
 */
package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.dashboard.view.DashboardView

internal class VideoTrackMessageClick(
    private val listener: DashboardView?,
) : Function2<String, Int, Unit> {
    override fun invoke(
        p1: String,
        p2: Int,
    ) {
        listener?.showMessage(p2, p1)
    }
}
