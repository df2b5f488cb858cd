/*
 * Defines the unified error code strings and collapses them into a smaller set of client codes.
 * getClientCode runs four private set checks in a fixed order and returns the client code of the
 * first set that matches, passing business codes through as they are. Checks use exact,
 * case-sensitive string equality, so a code must match its constant's value character for
 * character. INVALID_SOURCE, for instance, uses an underscore where the others use hyphens.
 */
package com.selvoro.video.player.base

import androidx.annotation.Keep

@Keep
object UnifiedErrorCode {

    const val SIMULTANEOUS_ACCESS_EXCEEDED = "simultaneous-access-exceeded"
    const val GEOFENCING = "geo-fencing"
    const val DEVICE_NOT_REGISTERED = "device-not-registered"
    const val VIDEO_NOT_FOUND = "video-not-found"
    const val LOGIN_REQUIRED = "login-required"
    const val BAD_REQUEST_ERROR = "bad-request"
    const val GEOBLOCK = "geo-block"
    const val RESTRICTED_CONTENT = "restricted-content"
    const val USER_NOT_AUTHORIZED = "user-not-authorized"
    /**
     * isBusinessError still lists this code, with the deprecation warning suppressed at that use,
     * so getClientCode returns it unchanged.
     */
    @Deprecated("Error no longer sent. Will be removed")
    const val LOCATION_UNAVAILABLE = "location-unavailable"
    const val RESOURCE_LOAD_ERROR = "resource-load-error"
    const val CONNECTION_ERROR = "connection-error"
    const val PLAYBACK_ERROR = "playback-error"
    const val SERVICE_UNAVAILABLE_ERROR = "service-unavailable-error"
    const val PLAYBACK_CONNECTION_ERROR = "playback-connection-error"
    const val PLAYBACK_MEDIA_ERROR = "playback-media-error"
    const val PLAYBACK_TYPE_SOURCE_ERROR = "playback-type-source-error"
    const val PLAYBACK_TYPE_RENDERER_ERROR = "playback-type-renderer-error"
    const val PLAYBACK_TYPE_UNEXPECTED_ERROR = "playback-type-unexpected-error"
    const val PLAYBACK_FORBIDDEN_ERROR = "playback-forbidden-error"

    const val UNKNOWN_SERVER = "unknown-server"

    /**
     * WEBMEDIA_SERVICE_ERROR is an output of getClientCode and is not in any of the check sets.
     * Passing it back into getClientCode therefore returns PLAYBACK_ERROR.
     */
    const val WEBMEDIA_SERVICE_ERROR = "webmedia-service-error"
    const val NO_SERVERS_AVAILABLE = "no-servers-available"
    const val INVALID_SOURCE = "invalid_source"
    const val PLAYER_NOT_SUPPORTED_ERROR = "player-type-not-supported"
    const val UNEXPECTED_VIDEO_SERVICE_RESPONSE_ERROR = "unexpected-load"
    const val UNEXPECTED_VIDEO_SERVICE_ERROR = "unexpected-video-service-error"
    const val DAI_ERROR = "dai-error"
    const val TIMESTAMP_ERROR = "timestamp-error"

    private fun isBusinessError(errorCode: String): Boolean =
        when (errorCode) {
            SIMULTANEOUS_ACCESS_EXCEEDED,
            GEOFENCING,
            VIDEO_NOT_FOUND,
            LOGIN_REQUIRED,
            GEOBLOCK,
            RESTRICTED_CONTENT,
            USER_NOT_AUTHORIZED,
            DEVICE_NOT_REGISTERED,
            @Suppress("DEPRECATION")
            LOCATION_UNAVAILABLE -> true

            else -> false
        }

    private fun isWebmediaError(errorCode: String): Boolean =
        when (errorCode) {
            NO_SERVERS_AVAILABLE,
            INVALID_SOURCE,
            RESOURCE_LOAD_ERROR,
            BAD_REQUEST_ERROR,
            UNEXPECTED_VIDEO_SERVICE_RESPONSE_ERROR,
            PLAYER_NOT_SUPPORTED_ERROR,
            TIMESTAMP_ERROR,
            UNEXPECTED_VIDEO_SERVICE_ERROR,
            UNKNOWN_SERVER -> true

            else -> false
        }

    private fun isPlaybackError(errorCode: String): Boolean =
        when (errorCode) {
            PLAYBACK_FORBIDDEN_ERROR,
            SERVICE_UNAVAILABLE_ERROR,
            PLAYBACK_TYPE_RENDERER_ERROR,
            PLAYBACK_TYPE_SOURCE_ERROR,
            PLAYBACK_TYPE_UNEXPECTED_ERROR -> true

            else -> false
        }

    private fun isConnectionError(errorCode: String): Boolean =
        when (errorCode) {
            CONNECTION_ERROR,
            PLAYBACK_CONNECTION_ERROR -> true

            else -> false
        }

    // Maps a unified error code to the broader code reported to clients; business errors pass through unchanged.
    internal fun getClientCode(unifiedCode: String): String =
        if (isWebmediaError(unifiedCode)) WEBMEDIA_SERVICE_ERROR else {
            // The four sets share no value, so the order of checks changes no result today. If a
            // code were added to two sets, the earlier check would win, in the order webmedia,
            // connection, business, then playback.
            if (isConnectionError(unifiedCode)) CONNECTION_ERROR else {
                // For example, "geo-block" misses the webmedia and connection sets, matches the
                // business set, and is returned as "geo-block".
                if (isBusinessError(unifiedCode)) unifiedCode else {
                    // Any code in no set falls to PLAYBACK_ERROR. "dai-error", PLAYBACK_ERROR
                    // itself and PLAYBACK_MEDIA_ERROR all return "playback-error", while
                    // "playback-type-source-error" returns "playback-media-error".
                    if (isPlaybackError(unifiedCode)) PLAYBACK_MEDIA_ERROR else PLAYBACK_ERROR
                }
            }
        }

}
