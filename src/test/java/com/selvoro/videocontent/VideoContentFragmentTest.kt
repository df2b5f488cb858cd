package com.selvoro.videocontent

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import com.selvoro.architecture.enum_.Tenant
import com.selvoro.video.player.internal.PlayerHttpAnswers
import com.selvoro.videocontent.core.util.AutoNextEvent
import globocast.GloboCast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import session.CastSingletons
import testsupport.runLooperUntil
import testsupport.sharedStandInServerUrl
import testsupport.waitForText
import java.util.Locale

/** The video content screen: opened on a video id, it fetches the playlist and shows the video and what comes next. */
@RunWith(RobolectricTestRunner::class)
class VideoContentFragmentTest {
    private val locale = Locale.getDefault()
    private val castObservers = CastSingletons.sessionManager.observers.toList()
    private val castStatusListeners = CastSingletons.castSession.statusListeners.toList()

    /**
     * newInstance sets the process's locale to pt-BR, and the screen's cast connector and session stay registered
     * with the process's cast session (they would cast this screen's video when a later test connects a device):
     * the other tests keep their locale and cast session.
     */
    @After
    fun restoreLocaleAndCastSession() {
        Locale.setDefault(locale)
        CastSingletons.sessionManager.observers.retainAll(castObservers)
        CastSingletons.castSession.statusListeners.retainAll(castStatusListeners)
        GloboCast.instance = null
    }

    @Test
    fun opensOnAVideoIdWithItsPlaylist() {
        PlayerHttpAnswers.register()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val events = object : VideoContentEvents {
            override fun onAutoNextEvents(event: AutoNextEvent) {}
            override fun onShareButtonPressed(url: String?) {}
            override fun onBackButtonPressed() {}
            override fun openHelp() {}
            override fun openLogin() {}
            override fun openPlans() {}
            override fun onGenericError(errorCode: String?, message: String?) {}
        }
        val configuration = VideoContentConfiguration(tenant = Tenant.GE, videoIdOrUrl = "12", baseUrl = sharedStandInServerUrl)
        val fragment = VideoContentFragment.newInstance(activity, events, configuration)
        activity.supportFragmentManager.commitNow { add(android.R.id.content, fragment) }

        val texts = waitForText(fragment.requireView()) { it == "Os gols de domingo" }
        assertTrue(texts.toString(), "Os gols de sábado" in texts && "Próximos vídeos" in texts)
    }

    @Test
    fun anIdThatIsNeitherAUrlNorANumberIsReportedOnceAsAnError() {
        PlayerHttpAnswers.register()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val errors = mutableListOf<String?>()
        val events = object : VideoContentEvents {
            override fun onAutoNextEvents(event: AutoNextEvent) {}
            override fun onShareButtonPressed(url: String?) {}
            override fun onBackButtonPressed() {}
            override fun openHelp() {}
            override fun openLogin() {}
            override fun openPlans() {}
            override fun onGenericError(errorCode: String?, message: String?) { errors += message }
        }
        val configuration = VideoContentConfiguration(tenant = Tenant.GE, videoIdOrUrl = "abc", baseUrl = sharedStandInServerUrl)
        val fragment = VideoContentFragment.newInstance(activity, events, configuration)
        // Opening it leaves nothing uncaught on the main thread, which would crash the app
        val mainThread = Thread.currentThread()
        val crashHandler = mainThread.uncaughtExceptionHandler
        val crashes = mutableListOf<Throwable>()
        mainThread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            activity.supportFragmentManager.commitNow { add(android.R.id.content, fragment) }
        } finally {
            mainThread.uncaughtExceptionHandler = crashHandler
        }
        assertEquals(emptyList<Throwable>(), crashes)

        // Until the error is reported, then a few frames more, in which a recomposition would report it again
        var frames = 0
        runLooperUntil { errors.isNotEmpty() && ++frames > 3 }
        assertEquals(listOf("ID ou URL inválida"), errors)
    }
}
