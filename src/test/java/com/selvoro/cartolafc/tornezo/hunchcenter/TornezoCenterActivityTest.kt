package com.selvoro.cartolafc.tornezo.hunchcenter

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import testsupport.waitForText

@RunWith(RobolectricTestRunner::class)
class TornezoCenterActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    private fun click(view: View, text: String) =
        semanticsNodes(view).first { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.texts() }
            .config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun theCentreShowsTheOpenMatchesAndItsTaldaviaTabTheUsersDralelios() {
        // from the manifest: nothing in the program opens it (the navigator opens its built version, the dralelio home)
        val activity = Robolectric.buildActivity(TornezoCenterActivity::class.java).setup().get()
        val view = activity.window.decorView
        // the stand-in's /palpites holds two matches to come
        val texts = waitForText(view) { it == "Flamengo x Palmeiras" }
        for (text in listOf("Bolão do Elravex", "Palpites", "Bolões", "Campeonato Brasileiro", "FLAMENGO", "EMPATE", "PALMEIRAS")) {
            assertTrue("$text in $texts", text in texts)
        }
        // the stand-in's user has joined the game, so the registration screen is not opened
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // the user's two dralelios (/auth/palpites/bolao) against the free user's limit of two (/palpites/config)
        click(view, "Bolões")
        val taldavia = waitForText(view) { it == "MEUS BOLÕES (2/2)" }
        for (text in listOf("Bolão um", "Bolão dois", "CRIAR BOLÃO")) {
            assertTrue("$text in $taldavia", text in taldavia)
        }
    }
}
