package com.selvoro.cartolafc.videos.video

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.navigator.NavigatorImpl
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.video.player.internal.PlayerHttpAnswers
import com.selvoro.video.player.internal.QuickSeekController
import com.selvoro.video.player.playback.IdPlayback
import com.google.android.exoplayer2.Player
import io.meltaria.player.base.Event
import io.meltaria.player.playback.ExoPlayerPlayback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import java.io.File
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/** The video screen, as NavigatorImpl.openVideo opens it (the playlist, the video recommendations). */
@RunWith(RobolectricTestRunner::class)
class VideoActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    /** Half a second of silence, 16-bit mono PCM at 8 kHz, as a WAV file: the video's media, made here. */
    private fun writeSilence(file: File) = file.apply {
        val bytes = 8000
        writeBytes(ByteBuffer.allocate(44 + bytes).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray())
            .putInt(36 + bytes).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000)
            .putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(bytes).array())
    }

    @Test
    fun playsTheVideoItWasOpenedWith() {
        // The player's options wait for Firebase's app instance and session ids, whose tasks never finish under
        // Robolectric: a tracker that has none stands in for the app's.
        val tracker = Proxy.newProxyInstance(Tracker::class.java.classLoader, arrayOf(Tracker::class.java)) { _, method, _ ->
            if (method.returnType == String::class.java) "" else null
        } as Tracker
        loadKoinModules(module { factory<Tracker>(override = true) { tracker } })
        PlayerHttpAnswers.register()
        // the video session answers the video's id with its address: a local file that the test makes
        val media = writeSilence(File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "8123456.wav"))
        System.setProperty("elravex.video.session.url", "https://video-session.test/")
        PlayerHttpAnswers.answers["https://video-session.test/8123456"] = 200 to """{"sources": [{"url": "${Uri.fromFile(media)}"}]}"""
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigatorImpl.openVideo(caller, "8123456")
        val intent = shadowOf(caller).nextStartedActivity

        val activity = Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
        val playback = { activity.player.core?.activeContainer?.playback }
        runLooperUntil { playback() != null }
        // the player's video-id playback (the framework stand-in's) holds the video that the screen was opened with
        assertEquals(IdPlayback.name, playback()?.name)
        assertEquals("8123456", playback()?.source)
        var completed = false
        playback()?.on(Event.DID_COMPLETE.value, { completed = true })
        // the configured player starts it on ExoPlayer, which plays the half second to its end
        runLooperUntil(Duration.ofMillis(100)) { completed }
        System.clearProperty("elravex.video.session.url")
        val exoPlayer = (playback() as ExoPlayerPlayback).player!!
        assertEquals(Player.STATE_ENDED, exoPlayer.playbackState)
        assertTrue(exoPlayer.currentPosition >= 400)
        // a quick seek backward from 25 s rewinds by its 10 s step
        playback()?.seek(25)
        QuickSeekController().seekBackward(activity.player.core!!)
        assertEquals(15.0, playback()?.position)
    }
}
