/*
 * Checks that the SDK's preference classes keep values across new instances. ClientDataPreferences
 * starts with the SDK enabled and stores a flag and a channel name that a fresh instance reads
 * back. After clear, the flag reads false until init restores the default. ConfigDataPreferences
 * holds no config until save, then returns it along with the time it was saved, and that config's
 * worker data rebuilds an equal config.
 */
package com.selvoro.adlabsdk.sharedpref

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.selvoro.adlabsdk.ConfigData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdLabPreferencesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun clientFlagsPersistAndClearOnlyEmptiesTheFile() {
        val preferences = ClientDataPreferences(context)
        assertTrue(preferences.isSdkEnabled)
        preferences.save(ClientDataPreferences.ENABLE_SDK_KEY, false)
        preferences.save(ClientDataPreferences.CHANNEL_NOTIFICATION_NAME_KEY, "news")

        val reloaded = ClientDataPreferences(context)
        assertFalse(reloaded.isSdkEnabled)
        assertEquals("news", reloaded.channelNotificationName)

        reloaded.clear()
        // Unlike a fresh instance, a cleared one reads the enabled flag as false, so init is
        // needed to get the default back.
        assertFalse(reloaded.isSdkEnabled)
        reloaded.init()
        assertTrue(reloaded.isSdkEnabled)
        // init restores the enabled default but not the channel name, which stays absent.
        assertNull(reloaded.channelNotificationName)
    }

    @Test
    fun configSurvivesStorageAndWorkerData() {
        val json = JSONObject().put(ConfigData.ConfigKeys.CONFIG, JSONObject()
            .put(ConfigData.ConfigKeys.SDK, JSONObject()
                .put(ConfigData.ConfigKeys.EVENT_TASK_PERIOD, 30)
                .put(ConfigData.ConfigKeys.LAST_CONFIG_DATETIME, "2024-01-02 03:04:05"))
            .put(ConfigData.ConfigKeys.USER_API, JSONObject()
                .put(ConfigData.ConfigKeys.API_ADDRESS, "http://127.0.0.1/")))
        val configData = ConfigData(json)
        assertNull(ConfigDataPreferences(context).configData)
        ConfigDataPreferences(context).save(configData)

        val stored = ConfigDataPreferences(context)
        assertEquals(30, stored.configData.eventTaskPeriod)
        assertEquals("2024-01-02 03:04:05", stored.configData.lastConfigDatetime)
        // Only the shape of the save time is checked, a four-digit year down to seconds, since its
        // value depends on the clock.
        assertTrue(stored.datetimeConfigDataSaved.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))

        val fromWorker = ConfigData(stored.configData.buildWorkerData())
        assertEquals(30, fromWorker.eventTaskPeriod)
        assertEquals("http://127.0.0.1/", fromWorker.userApiAddress)
    }
}
