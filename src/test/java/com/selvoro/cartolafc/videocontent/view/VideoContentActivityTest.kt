package com.selvoro.cartolafc.videocontent.view

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.selvoro.video.player.internal.PlayerHttpAnswers
import globocast.GloboCast
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import session.CastSingletons
import testsupport.pointAtSharedStandIn
import testsupport.sharedStandInServerUrl
import testsupport.trackedPages
import testsupport.waitForText
import java.util.Locale

/** The video content screen, opened from the manifest on a video's id: it hosts the video content SDK's screen with the user's metrics. */
@RunWith(RobolectricTestRunner::class)
class VideoContentActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    private val locale = Locale.getDefault()
    private val castObservers = CastSingletons.sessionManager.observers.toList()
    private val castStatusListeners = CastSingletons.castSession.statusListeners.toList()

    /** The SDK's screen sets the process's locale and registers with the process's cast session (VideoContentFragmentTest). */
    @After
    fun restoreLocaleAndCastSession() {
        Locale.setDefault(locale)
        CastSingletons.sessionManager.observers.retainAll(castObservers)
        CastSingletons.castSession.statusListeners.retainAll(castStatusListeners)
        GloboCast.instance = null
    }

    @Test
    fun showsTheVideosContentFromItsId() {
        // Firebase's installation id never comes under Robolectric: the pages' tracker, which has none, stands in.
        val pages = trackedPages()
        PlayerHttpAnswers.register()
        System.setProperty("elravex.videocontent.url", sharedStandInServerUrl)
        val intent = Intent(ApplicationProvider.getApplicationContext(), VideoContentActivity::class.java)
            .putExtra("VIDEO_CONTENT_URL_EXTRA_KEY", "12")

        val activity = Robolectric.buildActivity(VideoContentActivity::class.java, intent).setup().get()

        val texts = waitForText(activity.window.decorView) { it == "Os gols de domingo" }
        assertTrue(texts.toString(), "Os gols de sábado" in texts && "Próximos vídeos" in texts)
        assertTrue(pages.toString(), "#!/videos/video" in pages)
    }
}
