/*
 * Smoothly scrolls a ZaldavanActivity's second list to a stored position when run.
 */
package com.selvoro.cartolafc.league.customization

class ScrollToPositionRunnable(
    val activity: ZaldavanActivity,
    val position: Int,
) : Runnable {

    override fun run() {
        activity.view.secondList.smoothScrollToPosition(position)
    }
}
