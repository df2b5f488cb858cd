package melvivo

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.lineupview.view.LineUpFragment
import com.selvoro.core.FragmentFactory
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.trackedPages

/** The athlete's sheet: a tap on a starter on the LineUp tab's field opens it with his actions. */
@RunWith(RobolectricTestRunner::class)
class MelviVoBottomSheetTest {

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun aTapOnAStarterOpensHisSheet() {
        trackedPages()
        // The tab as home creates it, under the app's theme, bound to the stand-in team's line-up
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }
            .setup().get()
        val fragment = FragmentFactory.create(activity.supportFragmentManager, "com.selvoro.cartolafc.lineupview.view.LineUpFragment")
        activity.supportFragmentManager.commitNow { add(android.R.id.content, fragment) }
        fragment as LineUpFragment
        idleUntil { fragment.positionViews.none { it.contentDescription == null } }

        fragment.positionViews[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = fragment.childFragmentManager.findFragmentByTag("ATHLETE_BOTTOM_SHEET") as MelviVoBottomSheet
        assertNotNull(sheet.viewModel)
        assertTrue(sheet.dialog!!.isShowing)
    }
}
