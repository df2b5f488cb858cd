package br.com.ralratro.cartolafc.home

import android.content.Intent
import androidx.core.view.GravityCompat
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.dashboard.DashboardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.runLooperUntil

/**
 * The home of another version (nothing opens it; the manifest declares it): started by intent it shows the
 * dashboard under its bottom bar's tabs, opens its drawer, and a tab opens its screen.
 */
@RunWith(RobolectricTestRunner::class)
class OlderShellHomeActivityTest {

    @Test
    fun theHomeShowsTheDashboardItsTabsAndDrawerAndATabOpensItsScreen() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)
        val screen = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        val home = screen.get()

        runLooperUntil { home.supportFragmentManager.findFragmentById(R.id.activity_home_container) != null }
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.activity_home_container) is DashboardFragment)
        val menu = home.bottomNavigation.menu
        val tabs = (0 until menu.size()).map { menu.getItem(it).title.toString() }
        assertEquals(listOf("Início", "Escalação", "Competições", "Times dos amigos"), tabs)

        // without its slide (under Robolectric the drawer has no width to slide over)
        home.drawerLayout.openDrawer(GravityCompat.START, false)
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START))
        val drawerMenu = home.navigationView.menu
        assertTrue((0 until drawerMenu.size()).any { drawerMenu.getItem(it).itemId == R.id.menu_navigation_drawer_item_exit })

        home.bottomNavigation.selectedItemId = R.id.menu_navigation_drawer_item_competitions
        runLooperUntil {
            home.supportFragmentManager.findFragmentById(R.id.activity_home_container)?.javaClass?.name ==
                "com.selvoro.cartolafc.competition.CompetitionFragment"
        }
        assertEquals(
            "com.selvoro.cartolafc.competition.CompetitionFragment",
            home.supportFragmentManager.findFragmentById(R.id.activity_home_container)!!.javaClass.name
        )
        assertEquals(home.getString(R.string.navigation_view_menu_item_competition), home.title.toString())
        // stopped, it leaves the market status its header follows (a process-wide observable)
        screen.pause().stop().destroy()
    }
}
