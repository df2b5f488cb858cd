/*
 * Maps a server error code plus HTTP status to a typed VideoLoadingException, matching codes
 * exactly before falling back on the status.
 */
package com.selvoro.video.sdk.exception

/**
 * Returns, never throws; a matched code wins over status, so "bad-request" with 500 gives
 * BadRequestException, while null with 503 gives UnknownServerException.
 */
fun getVideoLoadingException(code: String?, httpCode: Int): VideoLoadingException {
    return when {
        code == VideoError.RESOURCE_LOAD_ERROR.value -> ResourceLoadErrorException()
        code == VideoError.NO_SERVERS_AVAILABLE.value -> NoServersAvailableException()
        code == VideoError.VIDEO_NOT_FOUND.value -> VideoNotFoundException()
        code == VideoError.TIMESTAMP_ERROR.value -> TimestampErrorException()
        code == VideoError.BAD_REQUEST.value -> BadRequestException()
        code == VideoError.PLAYER_NOT_SUPPORTED.value -> PlayerNotSupportedException()
        code == VideoError.GEO_BLOCK.value -> GeoBlockException()
        code == VideoError.GEO_FENCING.value -> GeoFencingException()
        code == VideoError.DEVICE_NOT_REGISTERED.value -> DeviceNotRegisteredException()
        code == VideoError.SIMULTANEOUS_ACCESS_EXCEEDED.value -> SimultaneousAccessExceededException()
        code == VideoError.LOGIN_REQUIRED.value -> LoginRequiredException()
        code == VideoError.USER_NOT_AUTHORIZED.value -> UserNotAuthorizedException()
        // Inclusive range: 500 and 599 match, 600 and 404 fall through to UnexpectedLoadException
        // without cause.
        httpCode in 500..599 -> UnknownServerException()
        else -> UnexpectedLoadException()
    }
}

/** Base of every loading error: code is the server's VideoError value, message its text. */
abstract class VideoLoadingException(val code: String, message: String) : Exception(message)
