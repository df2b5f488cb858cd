/*
 * Starts the push sign-in services under Robolectric with hand-built intents and checks what
 * PushAuthToken holds afterwards. receive() delivers a message to the listener service as a
 * messaging broadcast. The second test follows the service that the instance-ID listener starts
 * and then runs it.
 */
package com.selvoro.obderix.pushauth

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The manifest's push sign-in services: the pushed token is kept, a token refresh registers again. */
@RunWith(RobolectricTestRunner::class)
class PushAuthServicesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun pushedTokenIsKeptOnlyWhenValid() {
        PushAuthToken.initialize(app)
        // Clears any token an earlier test left, so hasAuthToken reflects only the message below.
        PushAuthToken.resetAuthToken(app)
        receive("not-a-token")
        assertFalse(PushAuthToken.hasAuthToken(app))

        receive("GLB-a1.b2-c3")
        assertEquals("GLB-a1.b2-c3", PushAuthToken.getAuthToken(app))
    }

    @Test
    fun tokenRefreshRegistersTheDeviceAgain() {
        Robolectric.buildService(PushAuthInstanceIdListenerService::class.java, Intent("com.google.android.gms.iid.InstanceID"))
            .create().startCommand(0, 1)
        // The refresh handling started the registration service, and that intent is reused to run
        // it below.
        val next = shadowOf(app).nextStartedService
        assertEquals(PushAuthGcmRegistrationService::class.java.name, next.component?.className)

        // Without the messaging servers no device token can be had, so none is kept.
        PushAuthToken.initialize(app, "1234567890")
        // Sets a stale device token so the check shows that the failed registration removes it
        // rather than leaving it in place.
        PushAuthToken.setDeviceToken("old")
        Robolectric.buildIntentService(PushAuthGcmRegistrationService::class.java, next).create().handleIntent()
        assertFalse(PushAuthToken.hasDeviceToken())
    }

    private fun receive(message: String) {
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "1234567890").putExtra("message", message)
        Robolectric.buildService(PushAuthGCMListenerService::class.java, intent).create().startCommand(0, 1)
    }
}
