/*
 * Runnable that invokes the given hide action whenever it runs.
 */
package com.selvoro.video.player.internal

internal class MainThreadHideRunnable(private val hideAction: () -> Unit) : Runnable {
    override fun run() {
        hideAction()
    }
}
