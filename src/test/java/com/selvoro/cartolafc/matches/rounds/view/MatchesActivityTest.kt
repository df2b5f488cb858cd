package com.selvoro.cartolafc.matches.rounds.view

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.selvoro.cartolafc.matches.matches.view.MatchesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.viewTexts

/** The rounds' matches (NavigatorImpl.openMatches): a tab a round, the current round's matches on its page (MatchesFragment). */
@RunWith(RobolectricTestRunner::class)
class MatchesActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun showsTheRoundsAndTheCurrentRoundsMatches() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MatchesActivity::class.java)
        val activity = Robolectric.buildActivity(MatchesActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        runLooperUntil {
            // the pages are made as the pager is measured
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            viewTexts(root).any { it.contains("MARACANA") }
        }
        val tabs = root.findViewById<TabLayout>(br.com.ralratro.cartolafc.R.id.matches_round_tabs)
        assertEquals("01", tabs.getTabAt(0)!!.text)
        assertEquals(8, tabs.tabCount)
        // each round's page is a MatchesFragment listing that round's matches
        assertTrue(activity.supportFragmentManager.fragments.any { it is MatchesFragment })
        assertTrue(viewTexts(root).toString(), "SÁB 20/12/2036 • MARACANA • 16:00" in viewTexts(root))
    }
}
