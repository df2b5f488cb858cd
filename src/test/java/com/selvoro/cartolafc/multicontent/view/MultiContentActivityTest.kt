/*
 * Drives MultiContentActivity with Robolectric at a fixed screen size, passing a post path in the
 * MULTI_CONTENT_URL_EXTRA_KEY extra. Before any test it sets the elravex.multicontent.url system
 * property to the shared server's address. Content is awaited with waitForText on the decor view;
 * the link test finds its text through Compose semantics nodes and sends raw touches, and the
 * missing-post test reads the fragment's view model state. The tests cover rendering, recreation,
 * link navigation, page tracking and the error state.
 */
package com.selvoro.cartolafc.multicontent.view

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.dortavik.multicontent.v2.presentation.MultiContentFragment
import com.dortavik.multicontent.v2.presentation.ScreenState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.semanticsNodes
import testsupport.sharedStandInServerUrl
import testsupport.trackedPages
import testsupport.waitForText

/**
 * The multi-content screen, opened with the post's URL, shows the post that the stand-in server gives at that URL
 * (stubs/data/globo/raw/<url>.json): its header, then one item a block.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MultiContentActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() {
            pointAtSharedStandIn()
            // Set after pointAtSharedStandIn, which provides sharedStandInServerUrl, and before
            // any activity of this class is built.
            System.setProperty("elravex.multicontent.url", sharedStandInServerUrl)
        }
    }

    @Test
    fun theScreenShowsThePostAtItsUrl() {
        // The returned list gathers tracked page names while the screen runs and is checked for
        // the multi-content route at the end.
        val pages = trackedPages()

        val intent = Intent(ApplicationProvider.getApplicationContext<Context>(), MultiContentActivity::class.java)
            .putExtra("MULTI_CONTENT_URL_EXTRA_KEY", "news.example/elravex/os-mais-escalados")
        val activity = Robolectric.buildActivity(MultiContentActivity::class.java, intent).setup().get()

        // Returns every text shown once some text contains the link sentence, and the next
        // assertion searches that snapshot for two more texts.
        val shown = waitForText(activity.window.decorView) { it.contains("O atacante lidera") }
        assertTrue("shown: $shown", "Os mais escalados da rodada" in shown && "Defesa" in shown)
        assertTrue("pages: $pages", "#!/multiconteudo" in pages)
    }

    @Test
    fun theScreenRecreatedShowsThePostAgain() {
        val intent = Intent(ApplicationProvider.getApplicationContext<Context>(), MultiContentActivity::class.java)
            .putExtra("MULTI_CONTENT_URL_EXTRA_KEY", "news.example/elravex/os-mais-escalados")
        val screen = Robolectric.buildActivity(MultiContentActivity::class.java, intent).setup()
        // Recreating after setup tears the activity down and rebuilds it, so the post has to
        // appear again afterwards.
        screen.recreate()

        val shown = waitForText(screen.get().window.decorView) { it.contains("O atacante lidera") }
        assertTrue("shown: $shown", "Os mais escalados da rodada" in shown)
    }

    @Test
    fun aLinkInThePostOpensItsAddress() {
        val intent = Intent(ApplicationProvider.getApplicationContext<Context>(), MultiContentActivity::class.java)
            .putExtra("MULTI_CONTENT_URL_EXTRA_KEY", "news.example/elravex/os-mais-escalados")
        val activity = Robolectric.buildActivity(MultiContentActivity::class.java, intent).setup().get()
        val decor = activity.window.decorView
        waitForText(decor) { it.contains("O atacante lidera") }

        // a tap on the link's first letters
        val link = semanticsNodes(decor).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("O atacante lidera") }
        }.boundsInWindow.topLeft
        // Down at time 0 and up at 50 ms at the same point, 4 pixels in from the top-left corner
        // of the node whose text starts with the link sentence, make a tap rather than a drag.
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, link.x + 4, link.y + 4, 0))
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, link.x + 4, link.y + 4, 0))
        // The link opens by starting an activity, so the looper is pumped until one is queued, and
        // its data must be the link's address.
        runLooperUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("https://media.example/mercado/atacante", shadowOf(activity).nextStartedActivity?.dataString)
    }

    @Test
    fun aPostTheServerDoesNotHaveEndsTheLoading() {
        val intent = Intent(ApplicationProvider.getApplicationContext<Context>(), MultiContentActivity::class.java)
            .putExtra("MULTI_CONTENT_URL_EXTRA_KEY", "news.example/elravex/post-que-nao-existe")
        // the loading spinner asks for a frame on every frame, and Robolectric's idle runs such frames without end
        // while the clock stands: while it shows, frames run as the clock moves on
        ShadowChoreographer.setPaused(true)
        try {
            val activity = Robolectric.buildActivity(MultiContentActivity::class.java, intent).setup().get()
            val state = {
                activity.supportFragmentManager.fragments.filterIsInstance<MultiContentFragment>().singleOrNull()
                    ?.viewModel?.state?.value?.screenState
            }
            // Each step advances the clock 16 ms so paused frames still run, stopping once the
            // fragment's state exists and has left LOADING.
            runLooperUntil(Duration.ofMillis(16)) { state().let { it != null && it != ScreenState.LOADING } }
            assertEquals(ScreenState.ERROR, state())
        } finally {
            // Unpausing in finally keeps later tests from running with frames paused.
            ShadowChoreographer.setPaused(false)
        }
    }
}
