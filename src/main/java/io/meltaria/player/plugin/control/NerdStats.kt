/*
 * Holds one snapshot of playback and device diagnostics as a single immutable value, with every
 * reading already turned into text.
 */
package io.meltaria.player.plugin.control

/**
 * Every field is a nullable String, so a missing reading is stored as null rather than a default,
 * and numbers or flags such as isDai arrive pre-formatted; as a data class it compares by all
 * fields and supports copy for changing single values.
 */
data class NerdStats(
        val videoId: String?,
        val streamingType: String?,
        val isDai: String?,
        val device: String?,
        val androidVersion: String?,
        val playerVersion: String?,
        val playerType: String?,
        val displayResolution: String?,
        val video: String?,
        val videoResolution: String?,
        val audio: String?,
        val subtitle: String?,
        val language: String?,
        val bandwidth: String?,
        val bitrate: String?,
        val avgBitrate: String?,
        val type: String?,
        val duration: String?,
        val position: String?,
        val defaultPosition: String?,
        val buffer: String?,
        val playbackState: String?,
        val decodedFrames: String?,
        val droppedFrames: String?,
        val playTime: String?,
        val bufferTime: String?,
        val decoder: String?,
        val currentExperimentChoice: String?
)
