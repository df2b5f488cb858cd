package com.selvoro.cartolafc.competition

import android.os.Looper
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.selvoro.cartolafc.extensions.navigate as navigateTo
import com.selvoro.cartolafc.home.HomeActivity
import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavItem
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
import testsupport.runLooperUntil
import testsupport.viewTexts

/** Home's Competitions tab hosts CompetitionFragment: its three tabs, the first listing the user's active competitions. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CompetitionFragmentTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theCompetitionsTabShowsItsTabsAndTheActiveLeagues() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.navigationController.navigateTo(BottomNavItem.Competitions)
        shadowOf(Looper.getMainLooper()).idle()

        val competitions = home.supportFragmentManager.fragments.single { it is CompetitionFragment }
        val root = competitions.requireView()
        val tabs = root.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Ativas", "Mercado", "Resultados"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // The tab's host can be laid out at height 0 here, so the list gets a size of its own
        runLooperUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            "Liga dos Amigos" in viewTexts(root)
        }
        val shown = viewTexts(root)
        // the stand-in's team is in one round-robin league and no classic league
        assertTrue(shown.toString(), "Liga dos Amigos" in shown)
        assertTrue(shown.toString(), shown.any { it.startsWith("Ligas de Pontos Corridos (1/") })
        assertTrue(shown.toString(), shown.any { it.startsWith("Ligas Clássicas (0/") })
    }
}
