/*
 * Loading error carrying GEO_BLOCK's code and message from VideoError.
 */
package com.selvoro.video.sdk.exception

class GeoBlockException : VideoLoadingException(
    code = VideoError.GEO_BLOCK.value,
    message = VideoError.GEO_BLOCK.message
)
