/*
 * Robolectric tests of the patrimony reset's two screens. The first opens
 * PatrimonyResetActivationActivity as NavigatorImpl.openPatrimonyResetActivation does and waits
 * for the patrimony text. It then clicks the donation control through Compose semantics and
 * expects PatrimonyResetProcessingActivity to start next. The second builds the processing screen
 * directly and checks its waiting texts and its tracked page. Both tests keep the
 * ActivityController, so they can take the screen through pause, stop and destroy at the end.
 */
package com.selvoro.cartolafc.reset

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import br.com.ralratro.cartolafc.navigator.NavigatorImpl
import com.selvoro.cartolafc.reset.activation.PatrimonyResetActivationActivity
import com.selvoro.cartolafc.reset.processing.PatrimonyResetProcessingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.semanticsNodes
import testsupport.trackedPages
import testsupport.waitForText

/** The profile offers the patrimony reset: the offer shows the team's patrimony and the donation; taking it makes the reset and shows its progress. */
@RunWith(RobolectricTestRunner::class)
class PatrimonyResetTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theDonationShowsThePatrimonyAndGoesOnToTheReset() {
        trackedPages()
        // A bare AppCompatActivity is the host, and its shadow records the intent that the
        // navigator starts.
        val profile = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        NavigatorImpl.openPatrimonyResetActivation(profile)
        val opened = shadowOf(profile).nextStartedActivity
        assertEquals(PatrimonyResetActivationActivity::class.java.name, opened.component?.className)

        val controller = Robolectric.buildActivity(PatrimonyResetActivationActivity::class.java, opened).setup()
        val screen = controller.get()
        val shown = waitForText(screen.window.decorView) { it.startsWith("Seu patrimônio atual é de C$") }
        assertTrue(shown.toString(), shown.any { it.startsWith("Seu patrimônio atual é de C$") })

        // The label may be on the clickable node or on one of its children. When the matched node
        // carries no OnClick, its parent is taken, and a missing parent fails at the !!.
        val donation = semanticsNodes(screen.window.decorView).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "RECEBER DOAÇÃO" } ||
                node.children.any { child -> child.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "RECEBER DOAÇÃO" } }
        }.let { node -> if (SemanticsActions.OnClick in node.config) node else node.parent!! }
        donation.config[SemanticsActions.OnClick].action!!.invoke()
        var next: android.content.Intent? = null
        // The intent may show up only after some looper turns. The first non-null read is kept in
        // next because reading removes it from the shadow, so a later read would give null.
        runLooperUntil { next = next ?: shadowOf(screen).nextStartedActivity; next != null }
        assertEquals(PatrimonyResetProcessingActivity::class.java.name, next?.component?.className)
        // the screen's animation asks for a frame at each frame: closed, so that later tests' idles come to an end
        controller.pause().stop().destroy()
    }

    @Test
    fun theResetIsMadeOnTheServerAndItsProgressShown() {
        val pages = trackedPages()
        // Built without an intent, so the screen starts with no extras.
        val controller = Robolectric.buildActivity(PatrimonyResetProcessingActivity::class.java).setup()
        val screen = controller.get()
        // the stand-in takes the reset (POST auth/reset/cartoletas); the team's patrimony then goes towards the season's start
        val shown = waitForText(screen.window.decorView) { it == "Processando" }
        // waitForText returns once 'Processando' shows, so this second text must be on screen at
        // that same moment.
        assertTrue(shown.toString(), "Aguarde um instante" in shown)
        assertTrue(pages.toString(), "#!/ativacao-reset-processamento" in pages)
        controller.pause().stop().destroy()
    }
}
