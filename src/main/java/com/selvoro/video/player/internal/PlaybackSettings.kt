package com.selvoro.video.player.internal

/**
 * The player's play-mode settings; modes is handed to the framework's player as its play mode. No
 * mode is set by default.
 */
internal open class PlaybackSettings {
    open val modes: List<String> = emptyList()
}
