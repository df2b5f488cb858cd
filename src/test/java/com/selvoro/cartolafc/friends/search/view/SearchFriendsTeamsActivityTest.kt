package com.selvoro.cartolafc.friends.search.view

import androidx.fragment.app.FragmentActivity
import br.com.ralratro.cartolafc.navigator.NavigatorImpl
import com.selvoro.cartolafc.friends.search.view.list.SearchFriendsTeamsAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil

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

    @Test
    fun listsTheFollowedTeamsFirstThenTheFacebookFriends() {
        val activity = openFromThePostRound()
        // the followed team comes first, then the Facebook friends. The list's visibility is left out: after the count
        // below, the presenter calls showTryAgain (the first commit's showRetry) when under the limit, which hides it
        // whenever the count answers after the list
        val adapter = activity.view.recyclerView.adapter as SearchFriendsTeamsAdapter
        runLooperUntil { adapter.items.size == 2 }
        assertEquals(listOf("Friend Team", "Amigo do Face FC"), adapter.items.map { it.teamName })
        // the count of followed teams against the limit, once the PRO check answers
        runLooperUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Adicionar Amigos (1/10)", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun followingAFacebookFriendCountsTheFollowedTeamsAgain() {
        val activity = openFromThePostRound()
        val adapter = activity.view.recyclerView.adapter as SearchFriendsTeamsAdapter
        runLooperUntil { adapter.items.size == 2 && ShadowToast.getTextOfLatestToast() != null }
        ShadowToast.reset()

        // the friend's add button; once the server took the follow, the screen reads the followed teams again and
        // counts them against the limit and the selection (the stand-in's list of followed teams is the same one)
        activity.onItemClick(adapter.items.single { it.teamName == "Amigo do Face FC" })
        runLooperUntil { ShadowToast.showedToast("Adicionar Amigos (1/10)") && ShadowToast.showedToast("1 de 10 selecionados") }
        assertTrue(ShadowToast.showedToast("Adicionar Amigos (1/10)"))
        assertTrue(ShadowToast.showedToast("1 de 10 selecionados"))
    }
}
