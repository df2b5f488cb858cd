/*
 * Adapts a hide-finished callback into a Runnable that just invokes it.
 */
package com.selvoro.video.player.internal

internal class DrawerHideRunnable(private val onHideFinished: () -> Unit): Runnable {
    override fun run() { onHideFinished() }
}
