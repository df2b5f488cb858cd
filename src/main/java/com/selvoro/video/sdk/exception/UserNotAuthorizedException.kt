/*
 * Loading error carrying USER_NOT_AUTHORIZED's code and message from VideoError.
 */
package com.selvoro.video.sdk.exception

class UserNotAuthorizedException : VideoLoadingException(
    code = VideoError.USER_NOT_AUTHORIZED.value,
    message = VideoError.USER_NOT_AUTHORIZED.message
)
