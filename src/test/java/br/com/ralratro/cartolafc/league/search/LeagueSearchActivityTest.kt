/*
 * Opens league search the way NavigatorImpl.openLeagueSearch starts it, by taking the intent that
 * call recorded on a bare caller activity. The tests then check the toolbar, a matching query, a
 * query with no match and recreation. The class points the app at one shared server before any
 * test runs. Each test detaches stale bus subscribers first.
 */
package br.com.ralratro.cartolafc.league.search

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import br.com.ralratro.cartolafc.navigator.NavigatorImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.leaveSharedBuses
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil

/** Searching leagues, as "Buscar competições" on the Competitions tab opens it (NavigatorImpl.openLeagueSearch). */
@RunWith(RobolectricTestRunner::class)
class LeagueSearchActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    /**
     * Returns the window y coordinate of a view's top, which is the second entry filled by
     * getLocationInWindow.
     */
    private fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]

    @Test
    fun typingANameListsTheLeaguesThatHoldItAndANameOfNoneShowsTheEmptyState() {
        leaveSharedBuses()
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        NavigatorImpl.openLeagueSearch(caller)
        val screen = Robolectric.buildActivity(LeagueSearchActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()

        // the toolbar stands on top in its search state, with its back icon, and the list under it in the window
        val field = screen.toolbar.searchEditText
        assertEquals(View.VISIBLE, field.visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(com.selvoro.cartolafc.coreview.R.id.left_action_icon).visibility)
        // The toolbar must sit above the list, and the list must start inside the window height,
        // so it is on screen below the toolbar.
        assertTrue(top(screen.toolbar) < top(screen.recyclerView) && top(screen.recyclerView) < screen.window.decorView.height)

        field.setText("praia")
        // Typing triggers the search; results arrive asynchronously, so the looper runs until the
        // adapter has items.
        runLooperUntil { screen.adapter.itemCount > 0 }
        // Only the one league whose name holds "praia" is listed.
        assertEquals(listOf("Liga da Praia"), screen.adapter.items.map { it.name })
        assertEquals(View.VISIBLE, screen.recyclerView.visibility)

        field.setText("nenhuma")
        // For a query with no results, the list hides and the title text shows the empty message.
        runLooperUntil { screen.titleText.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.recyclerView.visibility)
        assertEquals("Nenhum resultado encontrado", screen.titleText.text.toString())
    }

    @Test
    fun theLeaguesFoundStayListedWhenTheScreenIsRecreated() {
        leaveSharedBuses()
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        NavigatorImpl.openLeagueSearch(caller)
        val controller = Robolectric.buildActivity(LeagueSearchActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        // onSearch is called directly, bypassing the text field.
        controller.get().onSearch("praia")
        runLooperUntil { controller.get().adapter.itemCount > 0 }

        // a rotation: the new screen shows the query's leagues again without asking for them
        val screen = controller.recreate().get()
        assertEquals("praia", screen.searchQuery)
        assertEquals(listOf("Liga da Praia"), screen.adapter.items.map { it.name })
        assertEquals(View.VISIBLE, screen.recyclerView.visibility)
        // Ends the recreated activity's lifecycle before the test returns.
        controller.pause().stop().destroy()
    }
}
