/*
 * Starts the news screen as NavigatorImpl.navigateOnboardingNews does, for a result from a plain
 * AppCompatActivity, and builds NewsActivity from that intent. Once the start button's label
 * shows, it checks the title and one section, checks the tracked route, then clicks the button
 * through Compose semantics and expects the activity to finish.
 */
package com.selvoro.cartolafc.onboarding.news

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import br.com.ralratro.cartolafc.NavigatorImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn
import testsupport.semanticsNodes
import testsupport.trackedPages
import testsupport.waitForText

/** The older dashboard opens the season's news once; its start button closes it. */
@RunWith(RobolectricTestRunner::class)
class NewsActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theDashboardOpensTheNewsAndStartClosesThem() {
        val pages = trackedPages()
        val dashboard = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        NavigatorImpl.navigateOnboardingNews(dashboard)
        val opened = shadowOf(dashboard).nextStartedActivityForResult
        assertEquals(NewsActivity::class.java.name, opened.intent.component?.className)

        val screen = Robolectric.buildActivity(NewsActivity::class.java, opened.intent).setup().get()
        val shown = waitForText(screen.window.decorView) { it == "COMEÇAR" }
        assertTrue(shown.toString(), "Novidades do Elravex 2024" in shown && "Central do PRO" in shown)
        assertTrue(pages.toString(), "#!/novidades" in pages)

        // The label may sit on the clickable node itself or on one of its children; the node
        // carrying OnClick is used, which is the matched node's parent when the matched node has
        // no click action.
        val start = semanticsNodes(screen.window.decorView).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "COMEÇAR" } ||
                node.children.any { child -> child.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "COMEÇAR" } }
        }.let { node -> if (SemanticsActions.OnClick in node.config) node else node.parent!! }
        // Invoking the semantics action runs the click handler directly, with no touch event.
        start.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(screen.isFinishing)
    }
}
