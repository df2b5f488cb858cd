/*
 * Loading error for 5xx responses with unmatched codes, marked RecoverableException.
 */
package com.selvoro.video.sdk.exception

class UnknownServerException : VideoLoadingException(
    code = VideoError.UNKNOWN_SERVER.value,
    message = VideoError.UNKNOWN_SERVER.message
), RecoverableException
