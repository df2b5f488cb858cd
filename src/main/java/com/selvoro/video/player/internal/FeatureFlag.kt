package com.selvoro.video.player.internal

/**
 * key is looked up in FeatureFlags' map; defaultValue applies when absent. Every flag defaults
 * off.
 */
internal enum class FeatureFlag(val key: String, val defaultValue: Boolean) {
    VIDEO_ID_EASTER_EGG(key = "video_id_easter_egg", defaultValue = false),
    NERD_STATS_EASTER_EGG(key = "nerd_stats_easter_egg", defaultValue = false),
    DISABLE_BACKGROUND_PLAYBACK(key = "disable_background_playback", defaultValue = false),
    LATENCY_EASTER_EGG(key = "latency_easter_egg", defaultValue = false)
}
