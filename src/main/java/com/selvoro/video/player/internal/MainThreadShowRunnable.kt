/*
 * Runnable that invokes the given show action whenever it runs.
 */
package com.selvoro.video.player.internal

internal class MainThreadShowRunnable(private val showAction: () -> Unit) : Runnable {
    override fun run() {
        showAction()
    }
}
