package com.selvoro.cartolafc.downgrade.upgrade.view

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.pointAtSharedStandIn
import testsupport.semanticsNodes
import testsupport.waitForText

/** Declared for Android to start (nothing in the first commit opens it): after an upgrade, the lost classic leagues to take back. */
@RunWith(RobolectricTestRunner::class)
class UpgradeActivityTest {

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
    fun theWelcomeLeadsToTheLostLeagues() {
        val activity = Robolectric.buildActivity(UpgradeActivity::class.java).setup().get()
        val view = activity.window.decorView
        // the stand-in's lost leagues (two): the recovery welcome, not the empty one
        val welcome = waitForText(view) { it == "Seja bem-vindo ao PRO!" }
        assertTrue(welcome.toString(), "Recuperação de Ligas" in welcome)

        click(view, "CONTINUAR")
        // the selection page counts both and lists them (the first row is what Robolectric's short screen composes)
        val leagues = waitForText(view) { it == "Liga dos Amigos" }
        assertTrue(leagues.toString(), leagues.containsAll(listOf("0 de 2 ligas", "Liga dos Amigos", "CONCLUIR")))
    }
}
