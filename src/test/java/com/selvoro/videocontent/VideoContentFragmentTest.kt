package com.selvoro.videocontent

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import com.selvoro.architecture.enum_.Tenant
import com.selvoro.video.player.internal.PlayerHttpAnswers
import com.selvoro.videocontent.core.util.AutoNextEvent
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.sharedStandInServerUrl
import testsupport.waitForText
import java.util.Locale

/** The video content screen: opened on a video id, it fetches the playlist and shows the video and what comes next. */
@RunWith(RobolectricTestRunner::class)
class VideoContentFragmentTest {
    private val locale = Locale.getDefault()

    /** newInstance sets the process's locale to pt-BR; the other tests keep theirs. */
    @After
    fun restoreLocale() = Locale.setDefault(locale)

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
}
