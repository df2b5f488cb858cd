package br.com.ralratro.cartolafc.presentation.ui.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.presentation.ui.activity.HomeActivity
import br.com.ralratro.cartolafc.presentation.ui.activity.NewLordeTiaActivity_
import com.selvoro.cartolafc.friends.FriendTeam
import com.selvoro.cartolafc.friends.injection.FriendsDependencyInjection
import com.selvoro.cartolafc.friends.search.ui.SearchFriendsTeamsActivity
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import testsupport.deliverBusEvents
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.trackedPages
import testsupport.viewTexts

/**
 * The older home's tabs, each opened as the home opens it from a deep link's target: the dashboard (no target), the
 * line-up, the leagues' pages (with the create sheet) and the friends' teams.
 */
@RunWith(RobolectricTestRunner::class)
class OlderHomeFragmentsTest {

    private lateinit var controller: ActivityController<HomeActivity>

    private fun home(target: Int): HomeActivity {
        trackedPages()
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)
            .putExtra(HomeActivity.TARGET_EXTRA, target)
        controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        return controller.get()
    }

    companion object {
        /** The tabs and the friends search sign in at the shared stand-in, whose address a sign-in test class may have cleared. */
        @BeforeClass @JvmStatic
        fun standIn() = pointAtSharedStandIn()
    }

    /** Stopped, the tabs' presenters leave the shared buses and the leagues' page drops its news-dialog timer. */
    @After
    fun closeHome() {
        controller.pause().stop().destroy()
    }

    /** Without a target the home opens the dashboard, with a line-up target the line-up, each titling the home. */
    @Test
    fun theHomeOpensTheDashboardOrTheLineUp() {
        val dashboardHome = home(HomeActivity.NONE_TARGET)
        assertTrue(dashboardHome.supportFragmentManager.fragments.single() is DashboardFragment)
        assertEquals(dashboardHome.getString(R.string.navigation_view_menu_item_dashboard), dashboardHome.title.toString())
        closeHome()

        val lineUpHome = home(HomeActivity.LINE_UP_TARGET)
        assertTrue(lineUpHome.supportFragmentManager.fragments.single() is LineUpFragment)
        assertEquals(lineUpHome.getString(R.string.navigation_view_menu_item_lineup), lineUpHome.title.toString())
    }

    @Test
    fun theLeaguesTargetOpensTheLeaguesPagesAndItsCreateSheetOpensANewClassicLeague() {
        val home = home(HomeActivity.MY_LEAGUES_TARGET)
        val leagues = home.supportFragmentManager.fragments.single() as LeaguesHomeFragment
        val pager = leagues.requireView().findViewById<ViewPager>(R.id.fragment_leagues_home_view_pager)!!

        // my leagues' page loads its list (the stand-in user's competitions, with the banner's slot)
        val myLeagues = leagues.childFragmentManager.fragments.filterIsInstance<MyLeaguesFragment>().single().requireView()
            .findViewById<RecyclerView>(R.id.fragment_competitions_recycler_view)!!
        runLooperUntil { deliverBusEvents(); myLeagues.adapter!!.itemCount > 0 }
        assertTrue(myLeagues.adapter!!.itemCount > 0)

        pager.currentItem = 2
        runLooperUntil { deliverBusEvents(); leagues.childFragmentManager.fragments.any { it is FinishedCompetitionsFragment } }

        assertEquals(3, pager.adapter!!.count)
        assertTrue(leagues.childFragmentManager.fragments.any { it is FinishedCompetitionsFragment })

        home.findViewById<View>(R.id.fab)!!.performClick()
        runLooperUntil { home.supportFragmentManager.fragments.any { it is CreateCompetitionBottomSheet } }
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<CreateCompetitionBottomSheet>().single()
        val createClassic = sheet.requireView().findViewById<View>(R.id.bottom_sheet_create_competition_create_classic_league)!!
        assertTrue(createClassic.isEnabled)

        createClassic.performClick()
        assertEquals(NewLordeTiaActivity_::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    /** The create sheet, open as the home is made again (a rotation), still opens a new classic league. */
    @Test
    fun theCreateSheetMadeAgainWithTheHomeStillOpensANewClassicLeague() {
        home(HomeActivity.MY_LEAGUES_TARGET).findViewById<View>(R.id.fab)!!.performClick()
        runLooperUntil { controller.get().supportFragmentManager.fragments.any { it is CreateCompetitionBottomSheet } }

        val home = controller.recreate().get()
        runLooperUntil { home.supportFragmentManager.fragments.any { it is CreateCompetitionBottomSheet && it.view != null } }
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<CreateCompetitionBottomSheet>().single()
        sheet.requireView().findViewById<View>(R.id.bottom_sheet_create_competition_create_classic_league)!!.performClick()
        assertEquals(NewLordeTiaActivity_::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    /** The stand-in user follows Friend Team: the friends' tab lists it. */
    @Test
    fun theFriendsTargetOpensTheFriendsTeamsWithTheFollowedFriend() {
        val home = home(HomeActivity.FRIENDS_TARGET)
        val friends = home.supportFragmentManager.fragments.single() as FriendsTeamsFragment

        runLooperUntil { deliverBusEvents(); friends.friendsAdapter.list.any { it.teamVO?.teamName == "Friend Team" } }

        assertEquals(home.getString(R.string.navigation_view_menu_item_friends_open), home.title.toString())
        assertTrue(friends.friendsAdapter.list.any { it.teamVO?.teamName == "Friend Team" })
        assertEquals(View.VISIBLE, friends.recyclerView.visibility)
    }

    /** The friends' tab's add menu opens the friends search, which lists the followed team. */
    @Test
    fun theFriendsAddMenuOpensTheSearchWithTheFollowedTeam() {
        val home = home(HomeActivity.FRIENDS_TARGET)
        val friends = home.supportFragmentManager.fragments.single() as FriendsTeamsFragment

        friends.onOptionsItemSelected(RoboMenuItem(R.id.menu_friends_teams_add))
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SearchFriendsTeamsActivity::class.java.name, intent.component?.className)
        // the search comes to the front: Android pauses the home, whose friends' tab leaves the buses (else each scored
        // answer that the earlier tests' pages still ask for starts its friends' load on the IO threads the search needs)
        controller.pause()

        // the device already holds the followed team, as after any earlier search (each saves what the server answers):
        // the search lists what its load finds, and its list of followed teams takes every answer of the device's store,
        // whose first answer from an empty store could come between the load's two steps and leave the team out
        thread {
            FriendsDependencyInjection.makeFollowingFriendsLocalRepository()
                .saveAll(listOf(FriendTeam(2, "Friend Player", "", "Friend Team", "", false)))
        }.join()
        val search = Robolectric.buildActivity(SearchFriendsTeamsActivity::class.java, intent).setup().get()
        runLooperUntil { "Friend Team" in viewTexts(search.window.decorView) }
        assertTrue("Friend Team" in viewTexts(search.window.decorView))
    }
}
