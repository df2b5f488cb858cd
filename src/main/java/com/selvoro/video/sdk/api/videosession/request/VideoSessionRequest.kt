/*
 * Describes the serializable body of a video session request, mapping Kotlin property names to
 * short wire keys such as tz, ts, lat and vsid.
 */
package com.selvoro.video.sdk.api.videosession.request

import com.selvoro.video.sdk.service.params.Capabilities
import com.selvoro.video.sdk.service.params.Metadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Latitude and longitude are the only nullable fields, and the timestamp is encoded as a number
 * while the timezone offset is a string.
 */
@Serializable
internal data class VideoSessionRequest(
    @SerialName("video_id")
    val videoId: String,
    @SerialName("player_type")
    val playerType: String,
    @SerialName("player_version")
    val playerVersion: String,
    val quality: String,
    @SerialName("content_protection")
    val contentProtection: String,
    @SerialName("tz")
    val timezoneOffset: String,
    @SerialName("ts")
    val timestamp: Long,
    @SerialName("lat")
    val latitude: String?,
    @SerialName("long")
    val longitude: String?,
    @SerialName("vsid")
    val videoSessionId: String,
    @SerialName("capabilities")
    val capabilities: Capabilities,
    @SerialName("metadata")
    val metadata: Metadata,
) {
    // Fixed values outside the constructor, so copy/equals/hashCode/toString leave them out
    @SerialName("version")
    val version: Int = 1

    /**
     * kotlinx.serialization omits properties left at their default unless the Json instance
     * enables encodeDefaults, so version and consumption may not appear in the output.
     */
    @SerialName("consumption")
    val consumption: String = "streaming"
}
