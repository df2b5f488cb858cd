/*
 * Immutable data holders that pair one video's descriptive metadata with the resources for playing
 * it; the types carry no behaviour, and as data classes their equality and copy work field by
 * field.
 */
package com.selvoro.video.sdk.model

/**
 * Nothing here checks the resources list, so it may be empty and callers must handle that case.
 */
data class VideoInfo(val metadata: VideoInfo.Metadata,
                     val resources: List<VideoInfo.Resource>) {

    /**
     * The nullable fields may be absent, while every list field is non-null and can at most be
     * empty.
     */
    data class Metadata(val id: Long,
                        val title: String,
                        val description: String?,
                        val type: VideoInfo.Metadata.Type,
                        val isSubscriberOnly: Boolean,
                        val programId: Long,
                        val program: String,
                        val kind: String,
                        val channelId: Long,
                        val channel: String,
                        val category: String,
                        val createdAt: String,
                        val exhibitedAt: String,
                        val duration: Long?,
                        val urlForConsumption: String?,
                        val isArchived: Boolean,
                        val isAdult: Boolean,
                        val serviceId: Long?,
                        val cuePoints: List<VideoInfo.Metadata.CuePoint>,
                        val languages: List<VideoInfo.Metadata.Language>,
                        val adUnit: String?,
                        val adCustomData: String?,
                        val adAccountId: String?,
                        val adCmsId: String?,
                        val accessibleOffline: Boolean,
                        val contentRating: String?,
                        val contentRatingCriteria: List<String>,
                        val selfRated: Boolean,
                        val verifyContentRating: Boolean) {

        /**
         * Each constant's value differs from its enum name (VOD holds "Video"), so code that
         * matches strings must pick which of the two it compares against.
         */
        enum class Type(val value: String) {
            VOD("Video"),
            LIVE("Live"),
            UNKNOWN("Unknown")
        }

        /**
         * All three fields are nullable, so a cue point can exist with no time.
         */
        data class CuePoint(val time: Long?, val title: String?, val type: String?)

        /**
         * A language owns several representations, each pairing a format string with a value
         * string.
         */
        data class Language(val language: String, val representations: List<Representation>) {

            data class Representation(val format: String, val value: String)

        }

    }

    /**
     * Most fields here are non-null; only session, signal, transmissionId, affiliateCode and the
     * two content-protection fields may be missing, and equality compares token too.
     */
    data class Resource(val url: String,
                        val token: String,
                        val cdn: String,
                        val pop: String,
                        val hasDai: Boolean,
                        val assetKey: String,
                        val expirationTime: Long,
                        val thumbsPreviewBaseUrl: String,
                        val thumbsUrl: String,
                        val session: String?,
                        val hasDrmProtectionEnabled: Boolean,
                        val signal: String?,
                        val transmissionId: Long?,
                        val affiliateCode: String?,
                        val contentProtectionServer: String?,
                        val contentProtectionCertificate: String?)

}
