/*
 * Opens DralelioSettingsActivity with an id and a name, clicks the exclusion button in its Compose
 * tree, confirms in the dialog that follows, and checks that the activity finishes with RESULT_OK.
 * The texts helper gathers the labels of a node and all its descendants. The click helper runs the
 * OnClick action of the first clickable node whose subtree holds a given label.
 */
package com.selvoro.cartolafc.dralelio.dralelio.settings

import android.app.Activity
import android.content.Intent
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
import testsupport.runLooperUntil
import testsupport.semanticsNodes
import testsupport.waitForText

@RunWith(RobolectricTestRunner::class)
class DralelioSettingsActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    /**
     * Recursing into children matters because a button's label often sits on a child node rather
     * than on the clickable node itself. orEmpty covers nodes with no text.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /**
     * first throws if no clickable node shows the text, and the double-bang throws if the action
     * has no lambda. Either way the test fails at the click rather than later.
     */
    private fun click(view: View, text: String) =
        semanticsNodes(view).first { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.texts() }
            .config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun confirmingTheExclusionDeletesTheDralelioAndClosesWithOk() {
        // as the dralelio screen opens its settings, with the dralelio's id and name
        val intent = Intent(ApplicationProvider.getApplicationContext(), DralelioSettingsActivity::class.java)
            .putExtra("DRALELIO_ID_EXTRA_KEY", 42).putExtra("DRALELIO_NAME_EXTRA_KEY", "Bolão da firma")
        // setup() drives the activity through create, start and resume, so its content is
        // composed.
        val controller = Robolectric.buildActivity(DralelioSettingsActivity::class.java, intent).setup()
        val activity = controller.get()
        val decor = activity.window.decorView
        // Waiting ensures the button exists before it is clicked.
        waitForText(decor) { it == "EXCLUIR BOLÃO" }

        click(decor, "EXCLUIR BOLÃO")
        // the confirmation is a dialog of its own window
        runLooperUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        waitForText(dialog) { it == "EXCLUIR O BOLÃO" }
        click(dialog, "EXCLUIR O BOLÃO")

        // Finishing happens after the delete completes, so the looper is run until then.
        runLooperUntil { activity.isFinishing }
        assertTrue("the screen stays open", activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
