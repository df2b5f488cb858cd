package com.selvoro.globovendassdk.cache

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CacheTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    // The instance id is cached with NEVER: it reads back whatever its age; an unknown key is null.
    @Test
    fun neverPolicyKeepsValue() {
        val cache = Cache(context, ExpirationCachePolicy(ExpirationCachePolicy.ExpirationTime.NEVER))
        cache.store("instance", "id-1")

        assertEquals("id-1", cache.retrieve("instance", String::class.java))
        assertNull(cache.retrieve("other", String::class.java))
    }

    // An entry older than its policy reads as missing and is removed from the store.
    @Test
    fun expiredEntryIsClearedOnRead() {
        val cache = Cache(context, ExpirationCachePolicy(ExpirationCachePolicy.ExpirationTime.ONE_SECOND))
        cache.store("instance", "id-1")
        Thread.sleep(2100)

        assertNull(cache.retrieve("instance", String::class.java))
        assertFalse(context.getSharedPreferences("GloboVendingSDKCache", Context.MODE_PRIVATE).contains("instance"))
    }
}
