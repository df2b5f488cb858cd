/*
 * The test replaces the Koin binding for Tracker with a reflection proxy that appends the first
 * argument of each trackAction call to actions and returns null for every call. It then starts
 * GamificationOnboardingActivity under Robolectric and reads the Compose semantics tree from the
 * window. It checks the shown texts, clicks the button, and expects exactly one tracked event, in
 * the gamification category with the finish-onboarding action. It also expects the activity to be
 * finishing after the click.
 */
package com.selvoro.cartolafc.gamification.onboarding

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.analytics.Event2
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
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
class GamificationOnboardingActivityTest {

    /**
     * Filled only by the proxy built in setUp. JUnit creates a new instance for each test, so
     * every test starts with an empty list.
     */
    private val actions = mutableListOf<Event2>()

    @Before
    fun setUp() {
        val tracker = Proxy.newProxyInstance(Tracker::class.java.classLoader, arrayOf(Tracker::class.java)) { _, method, args ->
            if (method.name == "trackAction") actions += args[0] as Event2
            null
        } as Tracker
        // override = true lets this definition replace a Tracker already bound in the running Koin
        // context, and the factory hands back the same proxy each time.
        loadKoinModules(module { factory<Tracker>(override = true) { tracker } })
    }

    @Test
    fun continueTracksTheEndOfTheOnboardingAndCloses() {
        val activity = Robolectric.buildActivity(GamificationOnboardingActivity::class.java).setup().get()
        // Running the pending main-looper tasks lets composition settle before the semantics nodes
        // are read.
        shadowOf(Looper.getMainLooper()).idle()

        val nodes = semanticsNodes(activity.window.decorView)
        // Nodes without a Text property add nothing, because orEmpty turns the missing list into
        // an empty one.
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
        assertTrue(texts.toString(), "CONTINUAR" in texts)
        // the challenge's round count, not the app's version code
        assertTrue(texts.toString(), "Escale seu time por 10 rodadas consecutivas" in texts)
        // CONTINUAR is the screen's one button
        nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()

        // single() fails on zero or several recorded events, so the click must track exactly once.
        val event = actions.single()
        assertEquals(Category.GAMIFICATION.value, event.category)
        assertEquals(Action.FINISH_ONBOARD.value, event.action)
        assertTrue(activity.isFinishing)
    }
}
