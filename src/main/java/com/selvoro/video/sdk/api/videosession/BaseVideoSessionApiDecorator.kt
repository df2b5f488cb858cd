/*
 * Forwards every getVideoSession call unchanged to the wrapped IVideoSessionApi and returns its
 * Result. Because the class is open, a subclass can override getVideoSession to add behaviour
 * around the delegated call while keeping the wrapped instance in videoSessionApi.
 */
package com.selvoro.video.sdk.api.videosession

import com.selvoro.video.sdk.service.params.ContentProtection
import com.selvoro.video.sdk.service.params.Location
import com.selvoro.video.sdk.service.params.PlayerType
import com.selvoro.video.sdk.service.params.Quality

internal open class BaseVideoSessionApiDecorator(val videoSessionApi: IVideoSessionApi) : IVideoSessionApi {

    override suspend fun getVideoSession(
        videoId: Long,
        playerType: PlayerType,
        playerVersion: String,
        quality: Quality,
        contentProtection: ContentProtection,
        timezoneOffset: String,
        timestamp: Long,
        location: Location?,
        token: String?,
        videoSessionId: String,
        lastSessionId: String?,
        rawResponseCallback: (String) -> Unit,
        fallbackUsedCallback: () -> Unit
    ): IVideoSessionApi.Result {
        // Arguments are passed by position in the interface's order, so any change to that
        // parameter list must be mirrored here to keep values in the right slots.
        return videoSessionApi.getVideoSession(
            videoId,
            playerType,
            playerVersion,
            quality,
            contentProtection,
            timezoneOffset,
            timestamp,
            location,
            token,
            videoSessionId,
            lastSessionId,
            rawResponseCallback,
            fallbackUsedCallback
        )
    }
}
