/*
 * Loading error carrying LOGIN_REQUIRED's code and message from VideoError.
 */
package com.selvoro.video.sdk.exception

class LoginRequiredException : VideoLoadingException(
    code = VideoError.LOGIN_REQUIRED.value,
    message = VideoError.LOGIN_REQUIRED.message
)
