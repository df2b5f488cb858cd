/*
 * Declares the suspending video load contract, whose outcome is a sealed Result. It is either
 * Success with a VideoInfo, or Error with the exception plus optional metadata and extra data.
 */
package com.selvoro.video.sdk.service

import com.selvoro.video.sdk.exception.VideoLoadingException
import com.selvoro.video.sdk.model.ExtraData
import com.selvoro.video.sdk.model.Metrics
import com.selvoro.video.sdk.model.VideoInfo
import com.selvoro.video.sdk.service.params.ContentProtection
import com.selvoro.video.sdk.service.params.Location
import com.selvoro.video.sdk.service.params.PlayerType
import com.selvoro.video.sdk.service.params.Quality

interface VideoService {
    /**
     * Both variants carry Metrics, so callers can read them without checking the variant, and each
     * defaults to an empty Metrics.
     */
    sealed class Result(open val metrics: Metrics) {
        data class Success(val videoInfo: VideoInfo, override val metrics: Metrics = Metrics()) :
            Result(metrics)

        data class Error(
            val exception: VideoLoadingException,
            val metadata: VideoInfo.Metadata? = null,
            override val metrics: Metrics = Metrics(),
            val extraData: ExtraData = ExtraData()
        ) : Result(metrics)
    }

    /**
     * Only videoId through videoSessionId are required. Quality defaults to MAX, and restricted
     * content stays excluded unless requested.
     */
    suspend fun load(
        videoId: Long,
        playerType: PlayerType,
        playerVersion: String,
        contentProtection: ContentProtection,
        videoSessionId: String,
        quality: Quality = Quality.MAX,
        allowRestrictedContent: Boolean = false,
        location: Location? = null,
        token: String? = null,
        lastSessionId: String? = null
    ): Result
}
