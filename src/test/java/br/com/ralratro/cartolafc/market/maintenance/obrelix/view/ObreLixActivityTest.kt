/*
 * Opens the pre-season maintenance screen, built with Compose, and checks its texts through the
 * semantics tree and the page it tracks. It then clicks the first clickable node and checks that
 * this tracks an action and opens a view intent for the game. Tracker calls are captured by a
 * proxy bound in Koin before the test.
 */
package br.com.ralratro.cartolafc.market.maintenance.obrelix.view

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.analytics.Event2
import app.route.Route
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.semanticsNodes
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ObreLixActivityTest {

    /**
     * Paths of the Route arguments passed to trackEvent, in call order.
     */
    private val pages = mutableListOf<String>()
    private val actions = mutableListOf<Event2>()

    @Before
    fun setUp() {
        // The app module binds Tracker; this one records what the screen tracks
        val tracker = Proxy.newProxyInstance(Tracker::class.java.classLoader, arrayOf(Tracker::class.java)) { _, method, args ->
            when (method.name) {
                "trackEvent" -> pages += (args[0] as Route).path
                "trackAction" -> actions += args[0] as Event2
            }
            null
        } as Tracker
        loadKoinModules(module { factory<Tracker>(override = true) { tracker } })
    }

    @Test
    fun showsThePreSeasonTextsAndOpensTheExpressGame() {
        val activity = Robolectric.buildActivity(ObreLixActivity::class.java).setup().get()
        // Idles the main looper so composition and the first tracking call run before the tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // Collects the Compose semantics nodes under the window's decor view and flattens each
        // node's Text list into plain strings.
        val nodes = semanticsNodes(activity.window.decorView)
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
        assertTrue(texts.toString(), texts.containsAll(listOf("Pré-temporada", "Enquanto isso, jogue o Elravex Express.", "Jogar agora")))
        // Exactly one page view, for PAGE_PATH, is tracked when the screen opens.
        assertEquals(listOf(ObreLixActivity.PAGE_PATH), pages)

        // Invokes the click action of the first node that has one, as a tap would.
        nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals(Action.ELRAVEX_EXPRESS_PRE_SEASON.value, actions.single().action)
        // The click starts an ACTION_VIEW intent whose data is the game's web address.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://express.elravex.example/", opened.dataString)
    }
}
