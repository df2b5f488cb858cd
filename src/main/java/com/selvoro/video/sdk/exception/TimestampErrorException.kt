/*
 * Loading error carrying TIMESTAMP_ERROR's code and message from VideoError.
 */
package com.selvoro.video.sdk.exception

class TimestampErrorException : VideoLoadingException(
    code = VideoError.TIMESTAMP_ERROR.value,
    message = VideoError.TIMESTAMP_ERROR.message
)
