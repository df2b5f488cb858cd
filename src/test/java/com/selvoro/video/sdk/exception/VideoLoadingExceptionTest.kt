/*
 * Checks how getVideoLoadingException picks an exception type from an error code and an HTTP
 * status. A known code decides the type whatever the status is; otherwise the status decides it.
 */
package com.selvoro.video.sdk.exception

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class VideoLoadingExceptionTest {

    @Test
    fun knownCodeWinsOverTheHttpStatus() {
        val exception = getVideoLoadingException("geo-block", 503)
        assertTrue(exception is GeoBlockException)
        assertEquals("geo-block", exception.code)
        assertEquals("Video cannot be displayed in this location", exception.message)
        assertFalse(exception is RecoverableException)
    }

    @Test
    fun unknownOrMissingCodeFallsBackOnTheHttpStatus() {
        val server = getVideoLoadingException(null, 500)
        assertTrue(server is UnknownServerException)
        assertTrue(server is RecoverableException)
        // Codes match case-sensitively: "Geo-Block" isn't a known code, so the 404 gives
        // UnexpectedLoadException.
        val unexpected = getVideoLoadingException("Geo-Block", 404)
        assertTrue(unexpected is UnexpectedLoadException)
        assertEquals(null, unexpected.cause)
    }
}
