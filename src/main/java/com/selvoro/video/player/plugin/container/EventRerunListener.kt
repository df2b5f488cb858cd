/*
 * Listens on the set-aside content playback and queues each event it receives, with its bundle, in
 * the plugin's pendingEvents for replay after the ad.
 */
package com.selvoro.video.player.plugin.container

import android.os.Bundle

import io.meltaria.player.base.Event
import io.meltaria.player.components.Playback

internal class EventRerunListener(
    private val event: Event,
    private val playback: Playback,
    private val plugin: DFPPlugin
): (Bundle?) -> Unit {
    override fun invoke(bundle: Bundle?) {
        queueEvent(bundle)
    }

    private fun queueEvent(bundle: Bundle?) {
        plugin.pendingEvents.offer(DFPPlugin.PendingEvent(event, bundle))
    }
}
