package com.selvoro.cartolafc.friends.search.view

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import br.com.ralratro.cartolafc.navigator.NavigatorImpl
import com.selvoro.cartolafc.friends.search.view.list.SearchFriendsTeamsAdapter
import com.selvoro.cartolafc.friends.search.view.list.StatusViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.assertApart
import testsupport.laidOutRows
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.sharedStandInServerUrl
import testsupport.viewTexts
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration

/** Finding teams to follow, as NavigatorImpl.openSearchFriends opens it from the post-round screen. */
@RunWith(RobolectricTestRunner::class)
class SearchFriendsTeamsActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    private fun openFromThePostRound(): SearchFriendsTeamsActivity {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigatorImpl.openSearchFriends(caller)
        val intent = shadowOf(caller).nextStartedActivity
        return Robolectric.buildActivity(SearchFriendsTeamsActivity::class.java, intent).setup().get()
    }

    /** The list is on screen, the error view gone, once what the count hands the view after its toast has run too. */
    private fun assertTheListStaysOnScreen(activity: SearchFriendsTeamsActivity) {
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.view.recyclerView.visibility)
        assertEquals(View.GONE, activity.view.errorView.visibility)
    }

    @Test
    fun listsTheFollowedTeamsFirstThenTheFacebookFriends() {
        val activity = openFromThePostRound()
        // the followed team comes first, then the Facebook friends
        val adapter = activity.view.recyclerView.adapter as SearchFriendsTeamsAdapter
        runLooperUntil { adapter.items.size == 2 }
        assertEquals(listOf("Friend Team", "Amigo do Face FC"), adapter.items.map { it.teamName })
        // the count of followed teams against the limit, once the PRO check answers
        runLooperUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Adicionar Amigos (1/10)", ShadowToast.getTextOfLatestToast())
        // a count under the limit leaves the list on screen
        assertTheListStaysOnScreen(activity)
    }

    @Test
    fun typingPartOfATeamsNameListsThatTeam() {
        val activity = openFromThePostRound()
        val adapter = activity.view.recyclerView.adapter as SearchFriendsTeamsAdapter
        runLooperUntil { adapter.items.size == 2 }

        val field = activity.view.toolbar.searchEditText
        assertEquals(View.VISIBLE, field.visibility)
        field.setText("buscado")
        runLooperUntil { adapter.items.map { it.teamName } == listOf("Rival Buscado EC") }
        assertEquals(listOf("Rival Buscado EC"), adapter.items.map { it.teamName })
    }

    @Test
    fun aSearchThatFindsNoTeamEmptiesTheList() {
        val activity = openFromThePostRound()
        val adapter = activity.view.recyclerView.adapter as SearchFriendsTeamsAdapter
        runLooperUntil { adapter.items.size == 2 }
        activity.view.toolbar.searchEditText.setText("inexistente")
        runLooperUntil { adapter.items.isEmpty() }
        assertEquals(emptyList<Any>(), adapter.items)
    }

    @Test
    fun withNoConnectionTheErrorViewTakesTheListsPlace() {
        // the followed teams' request can't reach the sign-in for its token: a port that nothing listens on
        System.setProperty("elravex.signin.url", "http://127.0.0.1:${ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort }}/")
        try {
            val activity = openFromThePostRound()
            runLooperUntil { activity.view.errorView.visibility == View.VISIBLE }
            assertEquals(View.GONE, activity.view.recyclerView.visibility)
            assertTrue(viewTexts(activity.view.errorView).toString(), "Sem conexão com a internet" in viewTexts(activity.view.errorView))
        } finally {
            System.setProperty("elravex.signin.url", sharedStandInServerUrl)
        }
    }

    @Test
    fun followingAFacebookFriendCountsTheFollowedTeamsAgain() {
        val activity = openFromThePostRound()
        val adapter = activity.view.recyclerView.adapter as SearchFriendsTeamsAdapter
        runLooperUntil { adapter.items.size == 2 && ShadowToast.getTextOfLatestToast() != null }
        ShadowToast.reset()

        // the friend's add button; once the server took the follow, the screen reads the followed teams again and
        // counts them against the limit and the selection: the stand-in keeps the follow, so Friend Team and the friend
        activity.onItemClick(adapter.items.single { it.teamName == "Amigo do Face FC" })
        runLooperUntil { ShadowToast.showedToast("Adicionar Amigos (2/10)") && ShadowToast.showedToast("2 de 10 selecionados") }
        assertTrue(ShadowToast.showedToast("Adicionar Amigos (2/10)"))
        assertTrue(ShadowToast.showedToast("2 de 10 selecionados"))
        assertTheListStaysOnScreen(activity)

        // unfollowing it counts one again, and leaves the shared stand-in's followed teams as they were
        ShadowToast.reset()
        activity.onItemSelect(adapter.items.single { it.teamName == "Amigo do Face FC" })
        runLooperUntil { ShadowToast.showedToast("Adicionar Amigos (1/10)") && ShadowToast.showedToast("1 de 10 selecionados") }
        assertTrue(ShadowToast.showedToast("Adicionar Amigos (1/10)"))
        assertTrue(ShadowToast.showedToast("1 de 10 selecionados"))
        assertTheListStaysOnScreen(activity)
    }

    @Test
    fun unfollowingAFollowedTeamTurnsItsRowsButtonWithTheListLaidOut() {
        val activity = openFromThePostRound()
        val list = activity.view.recyclerView
        val adapter = list.adapter as SearchFriendsTeamsAdapter
        runLooperUntil { adapter.items.size == 2 && ShadowToast.getTextOfLatestToast() != null }
        fun row(name: String) = list.findViewHolderForAdapterPosition(adapter.positionOf(adapter.items.single { it.teamName == name }.teamId)) as StatusViewHolder
        fun icon(name: String) = shadowOf(row(name).binding.closeButton.drawable).createdFromResId
        fun pressAndWaitFor(name: String, count: String) {
            ShadowToast.reset()
            row(name).binding.closeButton.performClick()
            // the server answers before the screen's next frame: the row's loading and its answer reach one bind
            Thread.sleep(300)
            runLooperUntil(Duration.ofMillis(20)) { ShadowToast.showedToast(count) }
            // the count's toast and the row's turn come from the screen one after the other: wait for the row too
            runLooperUntil(Duration.ofMillis(20)) {
                !list.hasPendingAdapterUpdates() && !list.isLayoutRequested && runCatching { row(name).binding.closeButton.visibility }.getOrNull() == View.VISIBLE
            }
        }

        // a second followed team, found by its name; with the search cleared the followed teams come first
        val field = activity.view.toolbar.searchEditText
        field.setText("buscado")
        runLooperUntil(Duration.ofMillis(20)) { laidOutRows(list).size == 1 && adapter.items.single().teamName == "Rival Buscado EC" }
        // the field's own search (after 750 ms) and the controller's (after 1 s) both answer before the list is used:
        // a later answer would list the search's result again after the search is cleared
        Thread.sleep(1500)
        runLooperUntil(Duration.ofMillis(20)) { laidOutRows(list).size == 1 && !list.hasPendingAdapterUpdates() && !list.isLayoutRequested }
        pressAndWaitFor("Rival Buscado EC", "2 de 10 selecionados")
        field.setText("")
        val names = listOf("Friend Team", "Rival Buscado EC", "Amigo do Face FC")
        runLooperUntil(Duration.ofMillis(20)) { adapter.items.map { it.teamName } == names && laidOutRows(list).size == 3 }

        // unfollowing the first: the list keeps its three rows, apart, and that row's button follows again
        val followedIcon = icon("Friend Team")
        pressAndWaitFor("Friend Team", "1 de 10 selecionados")
        assertEquals(names, laidOutRows(list).map { row -> viewTexts(row).single { it in names } })
        assertApart(laidOutRows(list))
        assertEquals(View.VISIBLE, row("Friend Team").binding.closeButton.visibility)
        assertEquals(followedIcon, icon("Rival Buscado EC"))
        assertTrue(icon("Friend Team") != followedIcon && icon("Friend Team") == icon("Amigo do Face FC"))

        // following it again turns the button back; unfollowing the second leaves the shared stand-in as it was
        pressAndWaitFor("Friend Team", "2 de 10 selecionados")
        assertEquals(followedIcon, icon("Friend Team"))
        pressAndWaitFor("Rival Buscado EC", "1 de 10 selecionados")
    }
}
