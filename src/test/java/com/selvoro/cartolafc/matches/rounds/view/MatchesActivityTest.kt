package com.selvoro.cartolafc.matches.rounds.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn

/** The rounds' matches (NavigatorImpl.openMatches): a tab a round, the current round's matches on its page. */
@RunWith(RobolectricTestRunner::class)
class MatchesActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTheRoundsAndTheCurrentRoundsMatches() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MatchesActivity::class.java)
        val root = Robolectric.buildActivity(MatchesActivity::class.java, intent).setup().get().window.decorView
        val deadline = System.currentTimeMillis() + 15_000
        while (texts(root).none { it.contains("MARACANA") } && System.currentTimeMillis() < deadline) {
            // the pages are made as the pager is measured
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val tabs = root.findViewById<TabLayout>(br.com.ralratro.cartolafc.R.id.matches_round_tabs)
        assertEquals("01", tabs.getTabAt(0)!!.text)
        assertEquals(8, tabs.tabCount)
        assertTrue(texts(root).toString(), "SÁB 20/12/2036 • MARACANA • 16:00" in texts(root))
    }
}
