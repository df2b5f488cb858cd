package com.selvoro.video.player.internal

/**
 * An interface to create a player's event data.
 */
interface EventDataBuilder {

    /**
     * Each put returns the builder so calls can be chained.
     */
    fun putString(key: String, value: String): EventDataBuilder

    fun putStringForKey(key: Int, value: String): EventDataBuilder

    fun putNumber(key: Int, value: Number): EventDataBuilder

    fun build(): Map<String, String>

}
