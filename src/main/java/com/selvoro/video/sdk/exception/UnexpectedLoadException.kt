/*
 * Fallback loading error that may wrap the underlying failure as cause.
 */
package com.selvoro.video.sdk.exception

class UnexpectedLoadException(
    override val cause: Throwable? = null
) : VideoLoadingException(
    code = VideoError.UNEXPECTED_LOAD.value,
    message = VideoError.UNEXPECTED_LOAD.message
)
