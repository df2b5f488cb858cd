package com.selvoro.cartolafc.reports

import androidx.fragment.app.FragmentActivity
import br.com.ralratro.cartolafc.navigator.NavigatorImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.pointAtSharedStandIn
import testsupport.trackedPages
import testsupport.waitForText

/** The reports screen, opened as NavigatorImpl.openReports opens it, lists the notices that the game server's stand-in gives the signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ReportsActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theScreenOpensFromTheNavigatorAndListsTheUsersNotices() {
        val pages = trackedPages()
        // The host only serves to start ReportsActivity; its shadow records the intent.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigatorImpl.openReports(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ReportsActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(ReportsActivity::class.java, intent).setup().get()
        // Case is ignored, so the notice matches however its text is cased.
        val shown = waitForText(activity.window.decorView) { it.contains("Mercado aberto", ignoreCase = true) }
        assertTrue("shown: $shown", "Informes" in shown)
        assertTrue("shown: $shown", shown.any { it.contains("Mercado aberto", ignoreCase = true) })
        assertTrue("pages: $pages", "#!/informes" in pages)
    }
}
