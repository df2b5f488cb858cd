/*
 * Declares a named receiver of player event data given as string key-value pairs.
 */
package com.selvoro.video.player.internal

interface EventHandler {

    val name: String

    fun onEvent(eventData: Map<String, String>)

}
