package com.selvoro.video.player.internal

import io.meltaria.player.components.Playback

/**
 * The playback when it offers a DVR window (its position and window date then count), else null.
 */
internal fun Playback.asDvrOrNull(): Playback? = takeIf { it.isDvrAvailable }
