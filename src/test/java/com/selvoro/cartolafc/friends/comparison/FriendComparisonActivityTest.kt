package com.selvoro.cartolafc.friends.comparison

import androidx.fragment.app.FragmentActivity
import br.com.ralratro.cartolafc.navigator.NavigatorImpl
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.laidOutRows
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.viewTexts

/** The Friends tab compares the user's line-up with a friend's through NavigatorImpl.openContextWithThreeInts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's window: the header and two positions' rows
class FriendComparisonActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun showsBothTeamsOfTheRoundSideBySide() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigatorImpl.openContextWithThreeInts(caller, 1, 2, 1)
        val intent = shadowOf(caller).nextStartedActivity

        val activity = Robolectric.buildActivity(FriendComparisonActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        runLooperUntil { viewTexts(root).containsAll(listOf("Local Team", "Friend Team")) }
        // the controller hands the stand-in's two line-ups of round 1 to the header on the main thread
        assertTrue(viewTexts(root).toString(), viewTexts(root).containsAll(listOf("Local Team", "Friend Team")))
        // the list shows both line-ups' players on screen, each position's side by side
        val list = activity.view.recyclerView
        val players = listOf("Tiago", "Rafael", "Bruno", "Jonas")
        runLooperUntil { laidOutRows(list).flatMap(::viewTexts).containsAll(players) }
        assertTrue(viewTexts(list).toString(), laidOutRows(list).flatMap(::viewTexts).containsAll(players))
    }
}
