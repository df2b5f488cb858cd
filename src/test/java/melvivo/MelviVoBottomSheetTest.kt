package melvivo

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.home.HomeActivity
import com.selvoro.cartolafc.home.deeplink.DeeplinkTarget
import com.selvoro.cartolafc.lineupview.view.LineUpFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.assertApart
import testsupport.runLooperUntil
import testsupport.trackedPages

/** The athlete's sheet: a tap on a starter on the LineUp tab's field opens it with his actions. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MelviVoBottomSheetTest {

    @Test
    fun aTapOnAStarterOpensHisSheetWithHisLinesApart() {
        trackedPages()
        // Escalação as home opens it (the line-up link's tab), bound to the stand-in team's line-up
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)
            .putExtra("TARGET_EXTRA", DeeplinkTarget.LINE_UP_TARGET)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        fun tab() = home.supportFragmentManager.fragments.filterIsInstance<LineUpFragment>().firstOrNull()
        runLooperUntil { tab()?.positionViews?.run { isNotEmpty() && none { it.contentDescription == null } } == true }
        val fragment = tab()!!

        fragment.positionViews[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = fragment.childFragmentManager.findFragmentByTag("ATHLETE_BOTTOM_SHEET") as MelviVoBottomSheet
        assertNotNull(sheet.viewModel)
        assertTrue(sheet.dialog!!.isShowing)
        // The goalkeeper's name, price and club each have a place of their own in the sheet
        val window = sheet.dialog!!.window!!.decorView
        runLooperUntil { window.height > 0 }
        val lines = listOf(R.id.downgrade_league_title, R.id.melvi_vo_price, R.id.melvi_vo_club_name).map { window.findViewById<TextView>(it) }
        assertEquals(listOf("Tiago", "C$ 8.00", "Flamengo"), lines.map { it.text.toString() })
        assertApart(lines)
    }
}
