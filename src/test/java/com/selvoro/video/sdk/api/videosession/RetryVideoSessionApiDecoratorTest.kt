/*
 * Wraps a stub session API that always returns the same error in RetryVideoSessionApiDecorator,
 * and counts how often the decorator calls it. A recoverable server error is tried four times
 * before the same exception comes back, while a geo-block error comes back after one call. The
 * seeded Random makes any randomness in the decorator the same on every run.
 */
package com.selvoro.video.sdk.api.videosession

import com.selvoro.video.sdk.exception.GeoBlockException
import com.selvoro.video.sdk.exception.UnknownServerException
import com.selvoro.video.sdk.exception.VideoLoadingException
import com.selvoro.video.sdk.service.params.ContentProtection
import com.selvoro.video.sdk.service.params.Location
import com.selvoro.video.sdk.service.params.PlayerType
import com.selvoro.video.sdk.service.params.Quality
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.random.Random

class RetryVideoSessionApiDecoratorTest {

    private class FailingApi(private val exception: VideoLoadingException) : IVideoSessionApi {
        /**
         * Incremented on each call and read after the decorator returns.
         */
        var calls = 0
        override suspend fun getVideoSession(
            videoId: Long, playerType: PlayerType, playerVersion: String, quality: Quality,
            contentProtection: ContentProtection, timezoneOffset: String, timestamp: Long,
            location: Location?, token: String?, videoSessionId: String, lastSessionId: String?,
            rawResponseCallback: (String) -> Unit, fallbackUsedCallback: () -> Unit
        ): IVideoSessionApi.Result {
            calls++
            return IVideoSessionApi.Result.Error(exception)
        }
    }

    private fun load(api: FailingApi) = runBlocking {
        RetryVideoSessionApiDecorator(api, Random(1)).getVideoSession(
            1L, PlayerType.ANDROID_NATIVE, "1", Quality.MAX, ContentProtection.WIDEVINE, "-03:00", 0L,
            null, null, "vsid", null, {}, {}
        )
    }

    @Test
    fun recoverableErrorIsTriedFourTimesThenReturned() {
        val exception = UnknownServerException()
        val api = FailingApi(exception)
        val result = load(api) as IVideoSessionApi.Result.Error
        // One first call plus three retries.
        assertEquals(4, api.calls)
        // The error is passed through as the same instance, not wrapped.
        assertSame(exception, result.exception)
    }

    @Test
    fun otherErrorReturnsAtOnce() {
        val api = FailingApi(GeoBlockException())
        load(api)
        // GeoBlockException isn't recoverable, so there is no retry.
        assertEquals(1, api.calls)
    }
}
