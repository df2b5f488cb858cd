/*
 * Robolectric tests that start RoundRobinLeagueRegistrationActivity with an Intent whose
 * TYPE_EXTRA picks creation or edition, then drive its Compose screen through the main looper.
 * Each test waits with waitForText or runLooperUntil until the expected text is shown before it
 * asserts, since loading and recomposition run on that looper. The creation test checks which
 * participant counts are offered. The edition test loads a league by LEAGUE_SLUG_EXTRA, changes
 * the description through the field's SetText action, presses SALVAR and expects the activity to
 * finish with RESULT_OK.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.selvoro.cartolafc.roundrobinleague.league.registration.navigator.Type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.clickComposeText
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.semanticsNodes
import testsupport.waitForText

@RunWith(RobolectricTestRunner::class)
class RoundRobinLeagueRegistrationActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun creationOffersTheParticipantCountsThatTheRoundsLeftAllow() {
        // as the navigator opens the creation; the stand-in's 8 rounds start at the current one
        val intent = Intent(ApplicationProvider.getApplicationContext(), RoundRobinLeagueRegistrationActivity::class.java)
            .putExtra("TYPE_EXTRA", Type.CREATION as Parcelable)
        // setup() takes the activity through create, start and resume before the test reads its
        // window.
        val activity = Robolectric.buildActivity(RoundRobinLeagueRegistrationActivity::class.java, intent).setup().get()
        val texts = waitForText(activity.window.decorView) { it == "8" }

        assertTrue(texts.toString(), texts.containsAll(listOf("Nome da liga", "Número de participantes", "4", "6", "8", "PRÓXIMO")))
        // a single turn of 8 rounds holds at most 9 teams, so no 10
        assertTrue(texts.toString(), "10" !in texts)
        // nothing valid yet: the save button stays off
        assertEquals(false, activity.buttonStateHolder.loading.value)
    }

    @Test
    fun editionSavesANewDescriptionUnderTheLeaguesUnchangedName() {
        // the stand-in's name check answers 409 for "Liga dos Amigos", a league it holds: the league's own name
        val intent = Intent(ApplicationProvider.getApplicationContext(), RoundRobinLeagueRegistrationActivity::class.java)
            .putExtra("TYPE_EXTRA", Type.EDITION as Parcelable)
            .putExtra("LEAGUE_SLUG_EXTRA", "liga-dos-amigos")
        val activity = Robolectric.buildActivity(RoundRobinLeagueRegistrationActivity::class.java, intent).setup().get()
        val decor = activity.window.decorView
        // Finds the first node whose editable text equals the given text, or null if there is
        // none, so it also serves as the readiness check below.
        fun field(text: String) = semanticsNodes(decor).firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text }
        runLooperUntil { field("Liga dos Amigos") != null && field("Pontos corridos entre amigos") != null }

        // the user changes only the description, then saves
        field("Pontos corridos entre amigos")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Só os amigos do bairro"))
        // Waiting for the new text to show means the field holds it before SALVAR is pressed.
        runLooperUntil { field("Só os amigos do bairro") != null }
        clickComposeText(decor, "SALVAR")
        runLooperUntil { activity.isFinishing }

        assertEquals(null, activity.leagueNameErrorStateHolder.errorMessage.value)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
