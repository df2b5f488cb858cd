package com.selvoro.globovendassdk.presenter.coliving

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import com.selvoro.globovendassdk.GloboVendingSdk
import com.selvoro.globovendassdk.SubscriptionFlowBundle
import com.selvoro.globovendassdk.data.remote.service.PlatformClient
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.presenter.coliving.CoLivingActivity.Companion.toOpenCoLivingActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import testsupport.runLooperUntil

/**
 * The older co-living screen asks the sales API which flow the user takes; a stand-in that answers
 * with an active waiting room (the shared one answers "not migrated") makes it show the wait room.
 */
@RunWith(RobolectricTestRunner::class)
class CoLivingActivityTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aWaitingRoomAnswerShowsTheWaitRoomWithItsTimeLeft() {
        File(folder.newFolder("v2"), "coliving.json")
            .writeText("""{"flow": "NEW_ORG", "waitingRoom": {"activate": true, "delay": 90000}}""")
        val server = StandInServer(0, folder.root.toPath())
        val shared = System.getProperty(PlatformClient.SALES_URL)
        System.setProperty(PlatformClient.SALES_URL, server.url())
        try {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            GloboVendingSdk.sdkInitialize(host.applicationContext)
            val user = AuthenticatedUser("glb", "token", "obderix-1", "Ana Souza", "ana@example.com")
            host.toOpenCoLivingActivity(
                SubscriptionFlowBundle("Elravex PRO", "elravex-pro", "elravex-pro", "1911", "BR", user, "Elravex FC", "1.0", host.packageName)
            )

            val intent = shadowOf(host).nextStartedActivity
            val activity = Robolectric.buildActivity(CoLivingActivity::class.java, intent).setup().get()
            runLooperUntil { activity.supportFragmentManager.findFragmentById(R.id.frame_subscription) is WaitroomFragment }
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(listOf("GET /v2/coliving -> 200"), server.log.filter { it.contains("coliving") })
            // The count runs down from 01:30 as the clock moves.
            val timeLeft = activity.findViewById<TextView>(R.id.totalBreaks).text.toString()
            assertTrue(timeLeft, timeLeft.matches(Regex("01:[23][0-9]")))
        } finally {
            if (shared != null) System.setProperty(PlatformClient.SALES_URL, shared) else System.clearProperty(PlatformClient.SALES_URL)
            // the SDK's clients keep the address they were made with, and its product look-up is one per process, built
            // with the first start's clients: forgotten, and the SDK started again, the later tests' sales calls (the
            // landing page's prices, through the app's SalesSdk, which starts the SDK once) reach the shared stand-in
            Class.forName("com.selvoro.globovendassdk.feature.requestproduct.RequestProductDetailsImpl")
                .getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
            GloboVendingSdk.sdkInitialize(ApplicationProvider.getApplicationContext())
            server.stop()
        }
    }
}
