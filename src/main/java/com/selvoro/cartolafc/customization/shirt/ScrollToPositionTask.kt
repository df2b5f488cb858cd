/*
 * Runnable that smoothly scrolls the activity's secondary list to its stored position.
 */
package com.selvoro.cartolafc.customization.shirt

class ScrollToPositionTask(
    private val activity: ShirtActivity,
    private val position: Int
) : Runnable {
    override fun run() {
        activity.view.secondaryList.smoothScrollToPosition(position)
    }

}
