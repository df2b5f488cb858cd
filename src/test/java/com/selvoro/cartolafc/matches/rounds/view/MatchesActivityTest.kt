package com.selvoro.cartolafc.matches.rounds.view

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import br.com.ralratro.cartolafc.presentation.ui.activity.ClubsComparisonActivity
import br.com.ralratro.cartolafc.presentation.ui.adapter.ClubsComparisonPagerAdapter
import br.com.ralratro.cartolafc.presentation.ui.viewholder.ClubPageViewHolder
import com.google.android.material.tabs.TabLayout
import com.selvoro.cartolafc.matches.matches.view.MatchesFragment
import com.selvoro.cartolafc.matches.matches.view.match.MatchLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.assertApart
import testsupport.leaveSharedBuses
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

    /** Earlier tests' screens stay on the shared buses and answer this chain's events with chains of their own. */
    @Before
    fun leaveStaleSubscribers() = leaveSharedBuses()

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

    @Test
    fun aMatchOpensTheClubsComparisonWithEachPlayersPictureBesideItsNameAndPoints() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MatchesActivity::class.java)
        val activity = Robolectric.buildActivity(MatchesActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // the one on screen: the pager also lays out the next round's page beside it, whose same match opens that round
        fun match() = views(root).filterIsInstance<MatchLayout>()
            .firstOrNull { "SÁB 20/12/2036 • MARACANA • 16:00" in viewTexts(it) && it.getGlobalVisibleRect(Rect()) }
        runLooperUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            match() != null
        }
        match()!!.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ClubsComparisonActivity::class.java.name, opened.component?.className)

        val screen = Robolectric.buildActivity(ClubsComparisonActivity::class.java, opened).setup().get()
        val pages = screen.findViewById<ViewPager>(br.com.ralratro.cartolafc.R.id.activity_clubs_comparison_view_pager)!!
        fun row() = (pages.adapter as? ClubsComparisonPagerAdapter)?.getItem(0)?.view?.let(::views).orEmpty()
            .filterIsInstance<ClubPageViewHolder>().firstOrNull { it.height > 0 && "Pedro" in viewTexts(it).joinToString() }
        runLooperUntil { row() != null }
        // the player's picture, position and name, and points side by side, none over another
        val row = row() ?: throw AssertionError("no laid out row of Pedro; the screen shows " + viewTexts(screen.window.decorView))
        assertApart(listOf(
            row.findViewById(br.com.ralratro.cartolafc.R.id.view_holder_club_page_image_view_photo),
            row.findViewById(br.com.ralratro.cartolafc.R.id.view_holder_club_page_text_view_name),
            row.findViewById<View>(br.com.ralratro.cartolafc.R.id.view_holder_club_page_text_view_player_points)))

        // the club's page made again (its view dropped and rebuilt, the page kept) lists the same players, once each
        val page = (pages.adapter as ClubsComparisonPagerAdapter).getItem(0)
        fun listed() = page.requireView().findViewById<RecyclerView>(br.com.ralratro.cartolafc.R.id.fragment_club_page_recycler_view).adapter?.itemCount
        val players = listed()
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()
        assertEquals(players, listed())
    }

    /** The matches' loading state is true while a load runs and false once it has ended. */
    @Test
    fun theMatchesAreLoadingOnlyWhileALoadRuns() {
        val presenter = app.matches.MatchesPresenter()
        presenter.presentLoading()
        assertEquals(true, presenter.loadingState.value)
        presenter.hideLoading()
        assertEquals(false, presenter.loadingState.value)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }.orEmpty())
}
