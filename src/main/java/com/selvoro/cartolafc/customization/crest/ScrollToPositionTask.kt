/*
 * Runnable that smooth-scrolls the crest screen's secondary list to a stored position.
 */
package com.selvoro.cartolafc.customization.crest

class ScrollToPositionTask(
    private val activity: CrestActivity,
    private val position: Int
) : Runnable {
    override fun run() {
        activity.binding.secondaryList.smoothScrollToPosition(position)
    }
}
