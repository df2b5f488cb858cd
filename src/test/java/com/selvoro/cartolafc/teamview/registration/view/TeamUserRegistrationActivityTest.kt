/*
 * Drives the team registration screens through their Compose semantics tree instead of touches.
 * The helpers find a node by its action and the text in its subtree, call the node's OnClick or
 * SetText action directly, then run the looper until the screen shows the result. The first test
 * goes from the welcome's start button to the form for a new team. The second opens the form in
 * edit mode with a Team extra, shows the local name-length error, then saves a free name and
 * expects the activity to finish with RESULT_OK.
 */
package com.selvoro.cartolafc.teamview.registration.view

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.selvoro.cartolafc.team.team.Crest
import com.selvoro.cartolafc.team.team.Pattern
import com.selvoro.cartolafc.team.team.Shirt
import com.selvoro.cartolafc.team.team.Team
import com.selvoro.cartolafc.teamview.registration.navigator.Type
import com.selvoro.cartolafc.teamview.registration.welcome.TeamRegistrationWelcomeActivity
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
import testsupport.waitForText

@RunWith(RobolectricTestRunner::class)
class TeamUserRegistrationActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    /**
     * Collects the node's own texts, then its children's, depth first, so a button whose label
     * sits in a child text node still matches.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /**
     * Takes the first clickable node whose subtree holds the text; first throws if none matches,
     * so callers wait for the text before clicking.
     */
    private fun click(view: View, text: String) =
        semanticsNodes(view).first { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.texts() }
            .config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * The name field is taken to be the first node in the tree that offers SetText.
     */
    private fun teamNameField(view: View) = semanticsNodes(view).first { it.config.getOrNull(SemanticsActions.SetText) != null }

    private fun typeTeamName(view: View, name: String) {
        // SetText replaces the field's whole text with the given string.
        teamNameField(view).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(name))
        // Waits until the field's editable text is exactly the new name, so the next click reads
        // the updated value.
        runLooperUntil { teamNameField(view).config.getOrNull(SemanticsProperties.EditableText)?.text == name }
    }

    @Test
    fun theWelcomeOpensTheFormForANewTeam() {
        val welcome = Robolectric.buildActivity(TeamRegistrationWelcomeActivity::class.java).setup().get()
        // The button appears asynchronously, and click would throw without it.
        waitForText(welcome.window.decorView) { it == "COMEÇAR" }
        click(welcome.window.decorView, "COMEÇAR")

        // TeamNavigator.finishWelcome: a new team (no team in the welcome's bundle)
        val intent = shadowOf(welcome).nextStartedActivity
        assertEquals(TeamUserRegistrationActivity::class.java.name, intent.component?.className)
        // Built from the welcome's intent, so the form gets exactly what the welcome sent.
        val form = Robolectric.buildActivity(TeamUserRegistrationActivity::class.java, intent).setup().get()
        val shown = waitForText(form.window.decorView) { it == "AVANÇAR" }
        assertTrue(shown.toString(), "AVANÇAR" in shown)
    }

    @Test
    fun anEditedNameIsCheckedThenTheTeamIsSaved() {
        // as TeamNavigator.showTeamInProfile opens it
        val team = Team(
            7, 262, 0, "", null, "", "Time Verde", "Ana Souza", "time-verde", 0, false, true, 2020, null,
            Crest(0, "", "", Pattern(0), "", "", 0), Shirt("", "", 0, "", Pattern(0), 0, 0)
        )
        // The Type is cast to Parcelable so putExtra picks its Parcelable overload for it.
        val intent = Intent(ApplicationProvider.getApplicationContext(), TeamUserRegistrationActivity::class.java)
            .putExtra("TYPE_EXTRA", Type.EDITION as Parcelable)
            .putExtra("TEAM_EXTRA", team)
        val controller = Robolectric.buildActivity(TeamUserRegistrationActivity::class.java, intent).setup()
        val form = controller.get().window.decorView
        // SALVAR ALTERAÇÕES is the label the form shows in this mode; the new-team form above
        // shows AVANÇAR instead.
        waitForText(form) { it == "SALVAR ALTERAÇÕES" }

        // too short: the name check's own rule, shown under the field
        typeTeamName(form, "ab")
        click(form, "SALVAR ALTERAÇÕES")
        val error = "O nome do time deve ter pelo menos 3 caracteres"
        assertTrue(waitForText(form) { it == error }.toString(), error in waitForText(form) { it == error })

        // a free name: the stand-in answers the name check, then takes the team and the screen closes with OK
        typeTeamName(form, "Time Azul")
        click(form, "SALVAR ALTERAÇÕES")
        // Finishing is the signal that the name check and the save both completed.
        runLooperUntil { controller.get().isFinishing }
        assertTrue(controller.get().isFinishing)
        // The result code is read through the shadow, since the activity sets it just before
        // finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
    }
}
