/*
 * Loading error carrying SIMULTANEOUS_ACCESS_EXCEEDED's code and message from VideoError.
 */
package com.selvoro.video.sdk.exception

class SimultaneousAccessExceededException : VideoLoadingException(
    code = VideoError.SIMULTANEOUS_ACCESS_EXCEEDED.value,
    message = VideoError.SIMULTANEOUS_ACCESS_EXCEEDED.message
)
