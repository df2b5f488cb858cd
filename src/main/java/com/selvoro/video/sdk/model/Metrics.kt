/*
 * Load metrics: session responses, fallback flag and playback version, empty by default.
 */
package com.selvoro.video.sdk.model

data class Metrics(
    val videoSessionResponses: List<String> = listOf(),
    val videoSessionFallbackUsed: Boolean = false,
    val playbackVersion: String? = null
)
