/*
 * Maps a Boolean to 1 for true and 0 for false.
 */
package com.selvoro.video.player.internal

object BooleanUtils {

    fun toInt(boolean: Boolean): Int = if (boolean) 1 else 0
}
