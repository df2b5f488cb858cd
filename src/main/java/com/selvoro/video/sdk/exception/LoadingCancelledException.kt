/*
 * Loading error with LOADING_CANCELLED's code; getVideoLoadingException never returns it.
 */
package com.selvoro.video.sdk.exception

class LoadingCancelledException : VideoLoadingException(
    code = VideoError.LOADING_CANCELLED.value,
    message = VideoError.LOADING_CANCELLED.message
)
