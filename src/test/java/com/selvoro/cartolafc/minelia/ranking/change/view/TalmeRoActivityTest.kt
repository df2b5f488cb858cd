/*
 * Asks NavigatorImpl.openTalmeRo to start the level screen from a bare FragmentActivity, takes the
 * intent it started for a result, and builds TalmeRoActivity from that intent against the shared
 * server. It then waits until the level name shows in the view tree and checks that the team name
 * is shown too.
 */
package com.selvoro.cartolafc.minelia.ranking.change.view

import androidx.fragment.app.FragmentActivity
import br.com.ralratro.cartolafc.navigator.NavigatorImpl
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.viewTexts

/** The team's new level, as NavigatorImpl.openTalmeRo opens it. */
@RunWith(RobolectricTestRunner::class)
class TalmeRoActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun showsTheLevelTheTeamReachedAmongTheServersLevels() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigatorImpl.openTalmeRo(caller)
        // Reading nextStartedActivityForResult expects the navigator to start the screen for a
        // result; a plain start would leave nothing here and the read of intent fails.
        val intent = shadowOf(caller).nextStartedActivityForResult.intent

        val activity = Robolectric.buildActivity(TalmeRoActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        runLooperUntil { "Nível Bronze" in viewTexts(root) }
        // the line-up's current level (stubs/data/auth/time.json) named from the server's levels (rankings.json)
        assertTrue(viewTexts(root).toString(), viewTexts(root).containsAll(listOf("Nível Bronze", "Local Team")))
    }
}
