/*
 * Holds the playback capabilities serialized to JSON with kotlinx.serialization: an optional
 * maximum resolution, optional dynamic ranges, and a low-latency flag that defaults to true when
 * omitted.
 */
package com.selvoro.video.sdk.service.params

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Capabilities(
    @SerialName("max_resolution")
    internal val maxResolution: VideoResolution?,
    @SerialName("dynamic_range")
    internal val dynamicRange: List<DynamicRange>?,
    @SerialName("low_latency")
    internal val lowLatency: Boolean = true,
) {
    @Serializable
    enum class VideoResolution(internal val value: String) {
        LD("LD"),
        SD("SD"),
        HD("HD"),
        FHD("FHD"),
        /**
         * Kotlin identifiers cannot begin with a digit, so the serial name supplies the 4K text.
         */
        @SerialName("4K")
        RES_4K("4K"),
        @SerialName("8K")
        RES_8K("8K"),
    }

    @Serializable
    enum class DynamicRange(internal val value: String) {
        HDR10("HDR10")
    }
}
