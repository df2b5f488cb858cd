/*
 * Opens the playlist screen through NavigatorImpl.openPlaylistScreen from a plain FragmentActivity
 * and takes the intent that the caller recorded. It then builds PlaylistActivity from that intent,
 * waits until the list shows its content, and checks each title with its duration.
 */
package com.selvoro.cartolafc.videos.playlist.view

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

/** The latest videos, as NavigatorImpl.openPlaylistScreen opens them. */
@RunWith(RobolectricTestRunner::class)
class PlaylistActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun listsTheLatestVideosWithTheirDurations() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigatorImpl.openPlaylistScreen(caller)
        // nextStartedActivity takes the intent that openPlaylistScreen started, so the screen is
        // built exactly as the navigator asks.
        val intent = shadowOf(caller).nextStartedActivity

        val activity = Robolectric.buildActivity(PlaylistActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // The list fills in after setup, so the test waits for the last title before reading all
        // texts.
        runLooperUntil { "Dicas para escalar o time" in viewTexts(root) }
        val shown = viewTexts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf("Os melhores lances da rodada", "03:25", "Dicas para escalar o time", "05:10")))
    }
}
