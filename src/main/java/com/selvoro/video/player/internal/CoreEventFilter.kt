/*
 * Builds the core event names to listen for, starting with the exit-player request; subclasses may
 * edit them via filterCoreEvents.
 */
package com.selvoro.video.player.internal

import com.selvoro.video.player.base.PlayerEvent

internal abstract class CoreEventFilter {
    open fun filterCoreEvents(coreEventsToListen: MutableSet<String>): MutableSet<String> {
        return coreEventsToListen
    }

    fun getEventsToListen(): MutableSet<String> {
        return filterCoreEvents(mutableSetOf(PlayerEvent.REQUEST_EXIT_PLAYER.value))
    }
}
