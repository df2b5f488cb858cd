package com.selvoro.video.player.internal

/**
 * The player's media-control settings; modes is handed to the framework's player as its
 * media-control mode. No mode is set by default.
 */
internal open class BaseSettings {
    open val modes: List<String> = emptyList()
}
