/*
 * Non-recoverable loading error carrying BAD_REQUEST's code and message from VideoError.
 */
package com.selvoro.video.sdk.exception

class BadRequestException : VideoLoadingException(
    code = VideoError.BAD_REQUEST.value,
    message = VideoError.BAD_REQUEST.message
)
