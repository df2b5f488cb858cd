/*
 * Drives the classic league settings screen through excluding the league. The test waits for the
 * screen's texts, then clicks Compose nodes that it finds by their text in the semantics tree. It
 * then waits for the confirmation dialog, and for the activity to finish with the result code
 * given in its intent.
 */
package com.selvoro.cartolafc.league.settings.classic

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.pointAtSharedStandIn
import testsupport.semanticsNodes
import testsupport.shownTexts
import testsupport.waitForText
import testsupport.runLooperUntil

@RunWith(RobolectricTestRunner::class)
class LordeTiaSettingsActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theOwnerExcludesTheLeagueAndTheScreenReturnsTheCodeItWasGiven() {
        // as NavigatorImpl.openLordeTiaSettings opens it from the classic league screen
        val intent = Intent(ApplicationProvider.getApplicationContext(), LordeTiaSettingsActivity::class.java)
            .putExtra("SLUG_EXTRA", "liga-dos-amigos").putExtra("RESULT_CODE_EXCLUDE_LEAGUE_EXTRA", 1004)
        val controller = Robolectric.buildActivity(LordeTiaSettingsActivity::class.java, intent).setup()
        val activity = controller.get()
        val texts = waitForText(activity.window.decorView) { it == "EXCLUIR LIGA" }
        assertTrue(texts.toString(), texts.containsAll(listOf("Configurações da liga clássica", "Editar detalhes", "Personalizar flâmula", "Gerenciar participantes")))

        // the button opens the confirmation; its own EXCLUIR LIGA sends the exclusion
        click(activity.window.decorView, "EXCLUIR LIGA")
        // Runs the looper until Robolectric records a shown dialog, since the dialog appears only
        // after the click's work runs.
        runLooperUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(waitForText(dialog) { it == "Acabou a brincadeira" }.toString(), "Acabou a brincadeira" in shownTexts(dialog))
        // The dialog holds its own EXCLUIR LIGA label, and clicking it there sends the exclusion.
        click(dialog, "EXCLUIR LIGA")
        // Runs the looper until the activity finishes, then checks that it returned 1004.
        runLooperUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(1004, shadowOf(activity).resultCode)
    }

    /**
     * Finds the first clickable semantics node whose own text, or any descendant's text, includes
     * the label, then invokes its click action. first() throws if no node matches, which fails the
     * test. Idling the main looper afterward lets work posted by the click run before the caller
     * checks anything.
     */
    private fun click(view: View, text: String) {
        // Collects a node's Text values, then its children's, depth first, because a clickable
        // node's label may sit in a child.
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
        semanticsNodes(view).first { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
