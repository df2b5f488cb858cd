/*
 * Loading error with NO_SERVERS_AVAILABLE's code and message, also marked RecoverableException.
 */
package com.selvoro.video.sdk.exception

class NoServersAvailableException : VideoLoadingException(
    code = VideoError.NO_SERVERS_AVAILABLE.value,
    message = VideoError.NO_SERVERS_AVAILABLE.message
), RecoverableException
