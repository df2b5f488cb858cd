package com.selvoro.cartolafc.videos.video

import androidx.fragment.app.FragmentActivity
import br.com.ralratro.cartolafc.navigator.NavigatorImpl
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.video.player.internal.PlayerHttpAnswers
import com.selvoro.video.player.playback.IdPlayback
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import java.lang.reflect.Proxy

/** The video screen, as NavigatorImpl.openVideo opens it (the playlist, the video recommendations). */
@RunWith(RobolectricTestRunner::class)
class VideoActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun startsTheVideoItWasOpenedWithInItsPlayer() {
        // The player's options wait for Firebase's app instance and session ids, whose tasks never finish under
        // Robolectric: a tracker that has none stands in for the app's.
        val tracker = Proxy.newProxyInstance(Tracker::class.java.classLoader, arrayOf(Tracker::class.java)) { _, method, _ ->
            if (method.returnType == String::class.java) "" else null
        } as Tracker
        loadKoinModules(module { factory<Tracker>(override = true) { tracker } })
        PlayerHttpAnswers.register()
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigatorImpl.openVideo(caller, "8123456")
        val intent = shadowOf(caller).nextStartedActivity

        val activity = Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
        val playback = { activity.player.core?.activeContainer?.playback }
        runLooperUntil { playback() != null }
        // the player's video-id playback (the framework stand-in's) holds the video that the screen was opened with
        assertEquals(IdPlayback.name, playback()?.name)
        assertEquals("8123456", playback()?.source)
    }
}
