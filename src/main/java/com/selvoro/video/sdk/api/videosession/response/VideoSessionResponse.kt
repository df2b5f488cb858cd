/*
 * Models the decoded body of a video session reply for kotlinx.serialization, mapping snake_case
 * keys through SerialName onto nested source, resource and content-protection types. Fields with
 * null defaults may be missing from the input, but fields without defaults must be present or
 * decoding fails.
 */
package com.selvoro.video.sdk.api.videosession.response

import com.selvoro.video.sdk.api.playlist.response.MetadataResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * sources may hold any number of entries, including none, and metadata reuses the playlist
 * MetadataResponse shape.
 */
@Serializable
internal data class VideoSessionResponse(
    val sources: List<SourceResponse>,
    val resource: ResourceResponse,
    @SerialName("thumbs_preview_base_url")
    val thumbsPreviewBaseUrl: String,
    @SerialName("thumbs_url")
    val thumbsUrl: String,
    val session: String? = null,
    val metadata: MetadataResponse
) {
    /**
     * No field here has a default, so every key must appear in each source entry.
     */
    @Serializable
    internal data class SourceResponse(
        val cdn: String,
        val pop: String,
        val url: String,
        val token: String,
        val dai: Boolean,
        @SerialName("asset_key")
        val assetKey: String,
        @SerialName("expiration_time")
        val expirationTime: Long
    )

    @Serializable
    internal data class ResourceResponse(
        @SerialName("drm_protection_enabled")
        val drmProtectionEnabled: Boolean,
        val signal: String? = null,
        @SerialName("transmission_id")
        val transmissionId: Long? = null,
        @SerialName("content_protection")
        val contentProtection: ContentProtectionResponse,
        @SerialName("affiliate_code")
        val affiliateCode: String? = null
    ) {
        /**
         * contentProtection itself is required, but an empty object decodes here with both fields
         * null.
         */
        @Serializable
        internal data class ContentProtectionResponse(
            val server: String? = null,
            @SerialName("cert")
            val certificate: String? = null
        )
    }
}
