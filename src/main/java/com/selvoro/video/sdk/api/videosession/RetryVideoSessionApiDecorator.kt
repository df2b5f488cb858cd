/*
 * Wraps another video session API so that getVideoSession repeats the call whenever it returns an
 * Error carrying a RecoverableException, waiting with exponential, randomly jittered back-off
 * between tries. Any other result, success or non-recoverable error, is returned at once.
 */
package com.selvoro.video.sdk.api.videosession

import com.selvoro.video.sdk.exception.RecoverableException
import com.selvoro.video.sdk.service.params.ContentProtection
import com.selvoro.video.sdk.service.params.Location
import com.selvoro.video.sdk.service.params.PlayerType
import com.selvoro.video.sdk.service.params.Quality
import kotlin.math.nextUp
import kotlin.math.pow
import kotlin.random.Random
import kotlinx.coroutines.delay

/**
 * The Random supplies the jitter factor, so a seeded instance makes every delay reproducible.
 */
internal class RetryVideoSessionApiDecorator(
    videoSessionApi: IVideoSessionApi,
    private val random: Random
) : BaseVideoSessionApiDecorator(videoSessionApi) {

    companion object {
        private const val BASE_DELAY = 200L
        private const val BACK_OFF_FACTOR = 2.0
        private const val FUZZ_FACTOR = 0.5
        /**
         * Counts only the guarded calls in the loop; one more unguarded call follows it, giving up
         * to four calls and three delays.
         */
        private const val MAX_ATTEMPTS = 3
    }

    private fun shouldRetry(result: IVideoSessionApi.Result): Boolean {

        return result is IVideoSessionApi.Result.Error && result.exception is RecoverableException
    }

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

        // The same callbacks are handed to every attempt, not only the last one.
        for (attempt in 0 until MAX_ATTEMPTS) {

            val result =
                videoSessionApi.getVideoSession(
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

            if (shouldRetry(result).not()) {
                return result
            }

            // Exponential back-off with a random fuzz in [1 - FUZZ_FACTOR, 1 + FUZZ_FACTOR]
            val factor =
                BACK_OFF_FACTOR.pow(attempt) *
                        random.nextDouble(1 - FUZZ_FACTOR, (1 + FUZZ_FACTOR).nextUp())

            // nextUp makes 1.5 reachable, since nextDouble excludes its upper bound; attempt 0
            // waits 100–300 ms, attempt 1 200–600 ms, attempt 2 400–1200 ms, with fractions
            // truncated.
            val delay = (BASE_DELAY * factor).toLong()

            delay(delay)
        }

        // Reached only after three recoverable failures; this result is returned as is, even if it
        // is another recoverable error.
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
