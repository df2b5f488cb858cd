/*
 * Loading error carrying PLAYER_NOT_SUPPORTED's code and message from VideoError.
 */
package com.selvoro.video.sdk.exception

class PlayerNotSupportedException : VideoLoadingException(
    code = VideoError.PLAYER_NOT_SUPPORTED.value,
    message = VideoError.PLAYER_NOT_SUPPORTED.message
)
