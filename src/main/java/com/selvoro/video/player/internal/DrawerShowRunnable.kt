/*
 * Adapts a show-finished callback into a Runnable that just invokes it.
 */
package com.selvoro.video.player.internal

internal class DrawerShowRunnable(private val onShowFinished: () -> Unit): Runnable {
    override fun run() { onShowFinished() }
}
