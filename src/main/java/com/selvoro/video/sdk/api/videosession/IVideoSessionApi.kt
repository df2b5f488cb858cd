/*
 * Declares the suspend contract for fetching a video session and the Result it yields. Success
 * carries the parsed response, while Error carries a VideoLoadingException plus ExtraData. Both
 * may carry a playbackVersion. Callers also get the raw response text and a fallback notice
 * through the two callbacks.
 */
package com.selvoro.video.sdk.api.videosession

import com.selvoro.video.sdk.api.videosession.response.VideoSessionResponse
import com.selvoro.video.sdk.exception.VideoLoadingException
import com.selvoro.video.sdk.model.ExtraData
import com.selvoro.video.sdk.service.params.ContentProtection
import com.selvoro.video.sdk.service.params.Location
import com.selvoro.video.sdk.service.params.PlayerType
import com.selvoro.video.sdk.service.params.Quality

internal interface IVideoSessionApi {

    /**
     * playbackVersion is open, so each subclass supplies it through its own constructor property,
     * defaulting to null.
     */
    sealed class Result(open val playbackVersion: String?) {

        data class Success(
            val videoSessionResponse: VideoSessionResponse,
            override val playbackVersion: String? = null
        ) : Result(playbackVersion)

        data class Error(
            val exception: VideoLoadingException,
            val extraData: ExtraData = ExtraData(),
            override val playbackVersion: String? = null
        ) : Result(playbackVersion)
    }

    suspend fun getVideoSession(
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
    ): Result
}
