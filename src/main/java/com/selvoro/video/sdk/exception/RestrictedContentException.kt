/*
 * Loading error with RESTRICTED_CONTENT's code; getVideoLoadingException never returns it.
 */
package com.selvoro.video.sdk.exception

class RestrictedContentException: VideoLoadingException(
    code = VideoError.RESTRICTED_CONTENT.value,
    message = VideoError.RESTRICTED_CONTENT.message
)
