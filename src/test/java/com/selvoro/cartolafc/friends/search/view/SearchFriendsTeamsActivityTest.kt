package com.selvoro.cartolafc.friends.search.view

import androidx.fragment.app.FragmentActivity
import br.com.ralratro.cartolafc.navigator.NavigatorImpl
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
import testsupport.viewTexts

/** Finding teams to follow, as NavigatorImpl.openSearchFriends opens it from the post-round screen. */
@RunWith(RobolectricTestRunner::class)
class SearchFriendsTeamsActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun listsTheFollowedTeamsFirstThenTheFacebookFriends() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigatorImpl.openSearchFriends(caller)
        val intent = shadowOf(caller).nextStartedActivity

        val activity = Robolectric.buildActivity(SearchFriendsTeamsActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // the followed team comes first, then the Facebook friends
        runLooperUntil { viewTexts(root).containsAll(listOf("Friend Team", "Amigo do Face FC")) }
        val initial = viewTexts(root)
        assertTrue(initial.toString(), initial.indexOf("Friend Team") in 0 until initial.indexOf("Amigo do Face FC"))
        // the count of followed teams against the limit, once the PRO check answers
        runLooperUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Adicionar Amigos (1/10)", ShadowToast.getTextOfLatestToast())
    }
}
