/*
 * Loading error carrying VIDEO_NOT_FOUND's code and message from VideoError.
 */
package com.selvoro.video.sdk.exception

class VideoNotFoundException : VideoLoadingException(
    code = VideoError.VIDEO_NOT_FOUND.value,
    message = VideoError.VIDEO_NOT_FOUND.message
)
