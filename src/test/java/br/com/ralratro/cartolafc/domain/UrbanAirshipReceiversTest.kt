package br.com.ralratro.cartolafc.domain

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.deeplink.ParseDeepLinkActivity
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.UAirship
import com.urbanairship.actions.DeepLinkAction
import com.urbanairship.push.PushMessage
import com.urbanairship.push.fcm.AirshipFirebaseIntegration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Tapping an Airship push's notification reaches the two declared receivers of its open; the link opens once. */
@RunWith(RobolectricTestRunner::class)
class UrbanAirshipReceiversTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The action registry is the process's: Airship's own deep-link action again for the other tests. */
    @After
    fun restoreAirshipsDeepLinkAction() {
        UAirship.shared().actionRegistry.getEntry("deep_link_action").defaultAction = DeepLinkAction()
    }

    /** UrbanReceiverImpl makes the app's deep-link action Airship's, so the link goes through the trampoline. */
    @Test
    fun openedPushGoesThroughTheDeepLinkTrampoline() {
        assertTrue(receiversOfTheOpen().contains(UrbanReceiverImpl::class.java.name))

        tapPush("cartolafc://deeplink/escalacao")

        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(started.any {
            it.component?.className == ParseDeepLinkActivity::class.java.name && it.dataString == "cartolafc://deeplink/escalacao"
        })
    }

    /** UrbanAirshipReceiver leaves the open to Airship's handling: with both receivers the link still opens once. */
    @Test
    fun theOlderReceiverLeavesTheOpenToAirshipAndTheLinkOpensOnce() {
        assertTrue(receiversOfTheOpen().contains(UrbanAirshipReceiver::class.java.name))

        tapPush("cartolafc://deeplink/mercado")

        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertEquals(listOf("cartolafc://deeplink/mercado"), started.map { it.dataString })
    }

    private fun receiversOfTheOpen() = app.packageManager
        .queryBroadcastReceivers(Intent("com.urbanairship.push.OPENED").setPackage(app.packageName), 0)
        .map { it.activityInfo.name }

    private fun tapPush(link: String) {
        val push = RemoteMessage.Builder("airship").addData(PushMessage.EXTRA_ALERT, "Mercado aberto").addData("^d", link).build()
        AirshipFirebaseIntegration.processMessageSync(app, push)
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
