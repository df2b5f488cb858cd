/*
 * Drives the push service the way Firebase delivers a message and checks what it leaves behind.
 * That means the posted notification, the stored push data, the activity its click opens, the log
 * lines of the configured sender, and the config cleared by a refresh push. Each test first resets
 * the SDK singleton and stores a config with a sender type and tenant. Pushes are built with data
 * keys carrying PushMessage.PREFIX. The main looper is idled after delivery so posted work has run
 * before anything is asserted.
 */
package com.selvoro.adlabsdk.push

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.selvoro.adlabsdk.AdLabSDK
import com.selvoro.adlabsdk.ConfigData
import com.selvoro.adlabsdk.sharedpref.ConfigDataPreferences
import com.selvoro.adlabsdk.sharedpref.UserPushDataPreferences
import com.google.firebase.messaging.RemoteMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdLabPushTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A getter, so each read asks the shadow NotificationManager for the current list instead of
     * holding an old one.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun storeConfig() {
        // Drops any instance left by an earlier test so getInstance builds a new one against this
        // test's config.
        AdLabSDK.instance = null
        ConfigDataPreferences(context).save(ConfigData(JSONObject("""{"config":{"sdk":{"senderType":"horizon","tenant":"elravex"}}}""")))
    }

    private fun push(vararg fields: Pair<String, String>): RemoteMessage =
        RemoteMessage.Builder("adlab").apply { fields.forEach { addData(PushMessage.PREFIX + it.first, it.second) } }.build()

    /** The push reaches the service as Firebase hands it on. */
    private fun receive(message: RemoteMessage) {
        Robolectric.buildService(AdLabMessagingService::class.java).create().get().onMessageReceived(message)
        // Work the service posts to the main thread runs only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun postedNotification(): Notification {
        receive(push("title" to "Rodada aberta", "body" to "Escale seu time", "data" to "elravex://home", "pushuuid" to "p1"))
        // single fails unless exactly one notification was posted.
        return notifications.single()
    }

    @Test
    fun pushIsShownAndItsDataStored() {
        val notification = postedNotification()
        assertEquals("Rodada aberta", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(AdLabMessagingService.CHANNEL_ID, notification.channelId)
        assertEquals("p1", UserPushDataPreferences(context).push_uuid())
    }

    @Test
    fun clickOpensThePushDeepLink() {
        postedNotification().contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("elravex://home"), started.data)
    }

    @Test
    fun dismissIsLoggedThroughTheConfiguredSender() {
        val notification = postedNotification()
        AdLabSDK.getInstance(context, false, null).isEnabled = true
        // Clearing here drops lines logged while the instance was created, so the check below sees
        // only what the dismiss caused.
        ShadowLog.clear()
        notification.deleteIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        // The sender's line begins with the configured tenant followed by the event name.
        assertTrue(ShadowLog.getLogsForTag("HorizonClient").any { it.msg.startsWith("elravex adinsights-dismiss") })
    }

    @Test
    fun openIsLoggedOncePerWindow() {
        AdLabSDK.getInstance(context, false, null).isEnabled = true
        val opens = { ShadowLog.getLogsForTag("HorizonClient").count { it.msg.startsWith("elravex adinsights-open") } }
        ShadowLog.clear()
        // After the clear, two more getInstance calls in quick succession must log a single open,
        // not two.
        AdLabSDK.getInstance(context)
        AdLabSDK.getInstance(context)
        assertEquals(1, opens())
    }

    @Test
    fun controlAndStalePushesShowNothingAndRefreshClearsTheConfig() {
        // A push with an old pushdatetime, a ghost_mode push and a force_refresh_config push each
        // post nothing; the last one also removes the stored config.
        receive(push("title" to "t", "pushdatetime" to "2000-01-01 00:00:00"))
        receive(push("title" to "t", "ghost_mode" to "true"))
        receive(push("title" to "t", "force_refresh_config" to "True"))
        assertTrue(notifications.isEmpty())
        assertNull(ConfigDataPreferences(context).configData)
    }

    @Test
    fun aPushDatedNowIsShownAfterTheConfigIsCleared() {
        receive(push("title" to "t", "force_refresh_config" to "True"))
        // Uses the same pattern as the push field, with Locale.ROOT, so the digits stay ASCII
        // whatever the default locale is.
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Date())
        receive(push("title" to "Rodada aberta", "body" to "Escale seu time", "pushdatetime" to now))
        assertEquals("Rodada aberta", notifications.single().extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }
}
