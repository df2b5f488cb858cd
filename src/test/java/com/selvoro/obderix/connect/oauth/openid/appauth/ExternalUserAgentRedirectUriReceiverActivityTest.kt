/*
 * Creates the redirect receiver with a sign-in redirect URI as its intent data. Through
 * Robolectric's shadow, it checks that the receiver starts AppAuth's
 * AuthorizationManagementActivity with that same URI and then finishes. Only create() is run, so
 * the forwarding and the finishing must both happen during onCreate.
 */
package com.selvoro.obderix.connect.oauth.openid.appauth

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sign-in redirect is handed on to AppAuth's authorization activity, and the receiver closes. */
@RunWith(RobolectricTestRunner::class)
class ExternalUserAgentRedirectUriReceiverActivityTest {
    @Test
    fun redirectGoesOnToTheAuthorizationActivity() {
        // Carries a code and state query as a real redirect would, and the forwarded intent must
        // hold it unchanged.
        val redirect = Uri.parse("obderix-sdk-connect.app://glbid-sign-in?code=abc&state=s1")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ExternalUserAgentRedirectUriReceiverActivity::class.java)
            .setData(redirect)
        val activity = Robolectric.buildActivity(ExternalUserAgentRedirectUriReceiverActivity::class.java, intent).create().get()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AuthorizationManagementActivity::class.java.name, next.component?.className)
        assertEquals(redirect, next.data)
        assertTrue(activity.isFinishing)
    }
}
