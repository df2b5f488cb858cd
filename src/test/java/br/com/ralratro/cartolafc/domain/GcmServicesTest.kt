/*
 * Drives the two push services declared in the manifest through Robolectric. Each test first
 * checks that the package manager resolves the intent action to the service. It then builds that
 * service with the intent and runs one start command. The message test reads back what the
 * shadowed NotificationManager posted, and the refresh test reads which service the app started
 * next. Both tests depend on the merged manifest, so renaming a service or its intent filter fails
 * the resolution check before any service code runs.
 */
package br.com.ralratro.cartolafc.domain

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.selvoro.cartolafc.home.HomeActivity
import com.selvoro.obderix.pushauth.PushAuthGcmRegistrationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older push path's services, as the manifest hands them a downstream message and a refreshed instance id. */
@RunWith(RobolectricTestRunner::class)
class GcmServicesTest {
    /**
     * Robolectric's application; its package name scopes each intent so that only this app's
     * services resolve it.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aTextMessageShowsANotificationThatOpensHomeAndANumberNone() {
        val receive = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
        // Fails if the manifest stops routing the receive action to MessageServiceImpl, which
        // buildService would not notice because it instantiates the class directly.
        assertTrue(app.packageManager.queryIntentServices(receive, 0).any { it.serviceInfo.name == MessageServiceImpl::class.java.name })
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        // A payload with only a numeric message and no title must post no notification; the
        // assertion after it checks that empty case.
        Robolectric.buildService(MessageServiceImpl::class.java, Intent(receive).putExtra("message", "123456"))
            .create().startCommand(0, 1)
        assertEquals(0, notifications.allNotifications.size)

        Robolectric.buildService(MessageServiceImpl::class.java,
            Intent(receive).putExtra("title", "Rodada aberta").putExtra("message", "Escale seu time"))
            .create().startCommand(0, 2)
        // single() also checks that the second payload posted exactly one notification and that
        // the first left none behind.
        val shown = notifications.allNotifications.single()
        assertEquals("Rodada aberta", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Escale seu time", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The content intent is a PendingIntent whose shadow exposes the saved Intent and its
        // flags, so the tap target and immutability are checked without sending it.
        val tap = shadowOf(shown.contentIntent)
        assertEquals(HomeActivity::class.java.name, tap.savedIntent.component?.className)
        assertTrue(tap.isImmutable)
    }

    @Test
    fun aRefreshedInstanceIdRegistersThePushTokenAgain() {
        val refresh = Intent("com.google.android.gms.iid.InstanceID").setPackage(app.packageName)
        assertTrue(app.packageManager.queryIntentServices(refresh, 0).any { it.serviceInfo.name == GcmUpdatedServiceImpl::class.java.name })

        Robolectric.buildService(GcmUpdatedServiceImpl::class.java, refresh).create().startCommand(0, 1)
        // nextStartedService pops the first service start the shadow application recorded, so the
        // registration service must be the first one the refresh starts.
        assertEquals(PushAuthGcmRegistrationService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }
}
