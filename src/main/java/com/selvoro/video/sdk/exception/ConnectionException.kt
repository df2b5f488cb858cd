/*
 * Loading error with CONNECTION_ERROR's code and message, also marked RecoverableException.
 */
package com.selvoro.video.sdk.exception

class ConnectionException : VideoLoadingException(
    code = VideoError.CONNECTION_ERROR.value,
    message = VideoError.CONNECTION_ERROR.message
), RecoverableException
