package br.com.ralratro.cartolafc.domain

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UrbanAirshipReceiverTest {

    @Test
    fun openedPushLeavesItsDeepLinkToAirship() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val push = Bundle().apply { putString("^d", "cartolafc://deeplink/escalacao") }
        app.sendBroadcast(
            Intent("com.urbanairship.push.OPENED")
                .setPackage(app.packageName)
                .putExtra("com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE", push)
        )
        shadowOf(Looper.getMainLooper()).idle()

        // UrbanReceiverImpl, declared after it, gets the same broadcast: Airship's own opening is the one of the link
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertEquals(listOf("cartolafc://deeplink/escalacao"), started.filter { it.action == Intent.ACTION_VIEW }.map { it.dataString })
    }
}
