/*
 * Loading error carrying GEO_FENCING's code and message from VideoError.
 */
package com.selvoro.video.sdk.exception

class GeoFencingException : VideoLoadingException(
    code = VideoError.GEO_FENCING.value,
    message = VideoError.GEO_FENCING.message
)
