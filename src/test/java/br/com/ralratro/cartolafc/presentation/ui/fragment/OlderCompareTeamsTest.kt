package br.com.ralratro.cartolafc.presentation.ui.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.common.Bus_
import br.com.ralratro.cartolafc.model.event.RecoveredFriendsEmptyStateEvent
import br.com.ralratro.cartolafc.model.entities.MyTeamVO
import br.com.ralratro.cartolafc.presentation.ui.activity.CompareTeamsActivity_
import br.com.ralratro.cartolafc.presentation.ui.activity.HomeActivity
import br.com.ralratro.cartolafc.team.select.SelectTeamsActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import testsupport.deliverBusEvents
import testsupport.runLooperUntil
import testsupport.trackedPages
import testsupport.viewTexts

/**
 * The older compare-teams page on the older home, the host its code names (nothing in the program adds it: the home's
 * friends tab is FriendsTeamsFragment), loading through the friends' presenter from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class OlderCompareTeamsTest {

    private lateinit var controller: ActivityController<HomeActivity>

    @After
    fun closeHome() {
        controller.pause().stop().destroy()
    }

    private fun comparePage(): Pair<HomeActivity, CompareTeamsFragment> {
        trackedPages()
        controller = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)).setup()
        val home = controller.get()
        val page = CompareTeamsFragment_.builder().isPro(false).build()
        home.supportFragmentManager.beginTransaction().replace(R.id.activity_home_container, page).commitNow()
        return home to page
    }

    /** The stand-in user follows Friend Team, whose team has athletes: the page lists it and tapping it compares. */
    @Test
    fun thePageListsTheFollowedFriendAndTappingItOpensTheComparisonWithBothTeams() {
        val (home, page) = comparePage()
        val list = page.requireView().findViewById<RecyclerView>(R.id.fragment_compare_teams_recyclerview)!!

        runLooperUntil { deliverBusEvents(); (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(viewTexts(row).toString(), "Friend Team" in viewTexts(row))

        row.performClick()
        runLooperUntil(Duration.ofMillis(100)) { shadowOf(home).peekNextStartedActivity() != null }
        val comparison = shadowOf(home).nextStartedActivity
        assertEquals(CompareTeamsActivity_::class.java.name, comparison.component?.className)
        assertEquals("Friend Team", (comparison.getSerializableExtra("FRIEND_TEAM_OBJECT") as MyTeamVO).teamVO.teamName)
        assertEquals("Local Team", (comparison.getSerializableExtra("MY_TEAM_OBJECT") as MyTeamVO).teamVO.teamName)
    }

    /**
     * No friend to compare (what the friends' service posts when the user's team or every friend's team can't be read):
     * the page empties its list and offers to follow friends, 10 for a user who isn't pro.
     */
    @Test
    fun withNoFriendToCompareThePageOffersToFollowFriendsAndTheOfferOpensTheTeamSelection() {
        val (home, page) = comparePage()
        val list = page.requireView().findViewById<RecyclerView>(R.id.fragment_compare_teams_recyclerview)!!
        runLooperUntil { deliverBusEvents(); (list.adapter?.itemCount ?: 0) > 0 }

        // posted on the main thread, the page's handler runs at once: the list is empty before the looper runs a
        // friends' load still pending
        Bus_.getInstance_(home).service.post(RecoveredFriendsEmptyStateEvent(null))
        assertEquals(0, list.adapter!!.itemCount)
        runLooperUntil { deliverBusEvents(); ShadowDialog.getLatestDialog()?.isShowing == true }

        assertEquals(home.getString(R.string.activity_select_teams_title_open), home.title.toString())
        val offer = ShadowDialog.getLatestDialog()
        assertTrue(viewTexts(offer.window!!.decorView)
            .contains(home.getString(R.string.dialog_feedback_select_team_textview_subtitle, 10)))

        offer.findViewById<View>(R.id.dialog_feedback_button_main)!!.performClick()
        runLooperUntil(Duration.ofMillis(100)) { shadowOf(home).peekNextStartedActivity() != null }

        val selection = shadowOf(home).nextStartedActivity
        assertEquals(SelectTeamsActivity::class.java.name, selection.component?.className)
        assertFalse(selection.getBooleanExtra("extra_is_pro", true))
    }
}
