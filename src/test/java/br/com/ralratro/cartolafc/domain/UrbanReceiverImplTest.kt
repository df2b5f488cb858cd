package br.com.ralratro.cartolafc.domain

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.deeplink.ParseDeepLinkActivity
import com.urbanairship.UAirship
import com.urbanairship.actions.DeepLinkAction
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An opened push reaches UrbanReceiverImpl, which sends the push's link through the app's deep-link trampoline. */
@RunWith(RobolectricTestRunner::class)
class UrbanReceiverImplTest {

    /** The action registry is the process's: Airship's own deep-link action again for the other tests. */
    @After
    fun restoreAirshipsDeepLinkAction() {
        UAirship.shared().actionRegistry.getEntry("deep_link_action").defaultAction = DeepLinkAction()
    }

    @Test
    fun openedPushGoesThroughTheDeepLinkTrampoline() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val opened = Intent("com.urbanairship.push.OPENED").setPackage(app.packageName)
        assertTrue(app.packageManager.queryBroadcastReceivers(opened, 0).any { it.activityInfo.name == UrbanReceiverImpl::class.java.name })

        val push = Bundle().apply { putString("^d", "cartolafc://deeplink/escalacao") }
        app.sendBroadcast(opened.putExtra("com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE", push))
        shadowOf(Looper.getMainLooper()).idle()

        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(started.any {
            it.component?.className == ParseDeepLinkActivity::class.java.name && it.dataString == "cartolafc://deeplink/escalacao"
        })
    }
}
