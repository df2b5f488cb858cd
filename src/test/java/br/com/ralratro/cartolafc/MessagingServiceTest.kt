/*
 * Checks that a Firebase messaging event resolves to the app's MessagingService. A push whose data
 * keys start with PushMessage.PREFIX must then end up as exactly one posted notification carrying
 * the pushed title. The SDK config is saved and the SDK instance reset before the service handles
 * the message.
 */
package br.com.ralratro.cartolafc

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.selvoro.adlabsdk.AdLabSDK
import com.selvoro.adlabsdk.ConfigData
import com.selvoro.adlabsdk.push.PushMessage
import com.selvoro.adlabsdk.sharedpref.ConfigDataPreferences
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Firebase's push event reaches the app's MessagingService, which hands an AdLab push on to AdLab: its notification shows. */
@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {

    @Test
    fun anAdLabPushReachesAdLabThroughTheAppsService() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Resetting the SDK's instance to null leaves no instance from an earlier test in place.
        AdLabSDK.instance = null
        // The SDK config is saved before the service is created and the message is handled.
        ConfigDataPreferences(context).save(ConfigData(JSONObject("""{"config":{"sdk":{"senderType":"horizon","tenant":"elravex"}}}""")))
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
        // resolveService must find the service that the manifest declares for this action in the
        // app's own package.
        assertEquals(MessagingService::class.java.name, context.packageManager.resolveService(event, 0)?.serviceInfo?.name)

        val push = RemoteMessage.Builder("adlab").addData(PushMessage.PREFIX + "title", "Rodada aberta")
            .addData(PushMessage.PREFIX + "body", "Escale seu time").addData(PushMessage.PREFIX + "pushuuid", "p2").build()
        // The service is created through Robolectric, and onMessageReceived is called directly
        // with the built message.
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(push)
        // Idling runs any work posted to the main thread before the notifications are read.
        shadowOf(Looper.getMainLooper()).idle()

        // single() throws if no notification, or more than one, was posted.
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Rodada aberta", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }
}
