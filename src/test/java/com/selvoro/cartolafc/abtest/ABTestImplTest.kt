package com.selvoro.cartolafc.abtest

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.selvoro.ab.client.sdk.http.STAND_IN_URL
import com.selvoro.cartolafc.matches.rounds.view.MatchesActivity
import java.nio.file.Paths
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil

/**
 * The A/B SDK's event: the current round's tips (stubs/data/v3/globocom/ab/...) come with the experiment the
 * recommendation server chose for the user; the matches screen shows them and sends that experiment's impression
 * through ABTestController and ABTestImpl to the SDK's event route (stubs/data/ab/event.json).
 */
@RunWith(RobolectricTestRunner::class)
class ABTestImplTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theChosenExperimentsImpressionIsSent() {
        val server = StandInServer(0, Paths.get("stubs/data"))
        System.setProperty(STAND_IN_URL, server.url() + "ab")
        try {
            val intent = Intent(ApplicationProvider.getApplicationContext(), MatchesActivity::class.java)
            val root = Robolectric.buildActivity(MatchesActivity::class.java, intent).setup().get().window.decorView
            runLooperUntil {
                // the pages are made as the pager is measured
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, 1080, 1920)
                server.log.isNotEmpty()
            }
            assertEquals(listOf("POST /ab/event -> 200"), server.log)
        } finally {
            pointAtSharedStandIn()
            server.stop()
        }
    }
}
