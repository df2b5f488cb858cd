/*
 * Opens the knockout league settings screen for a slug, as the knockout league screen's menu does,
 * and checks that its settings rows appear. The wait stops once EXCLUIR LIGA is shown. The
 * assertion then looks for the other labels in that same set of texts.
 */
package com.selvoro.cartolafc.league.settings.knockout

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.pointAtSharedStandIn
import testsupport.waitForText

@RunWith(RobolectricTestRunner::class)
class LorveMexSettingsActivityTest {

    companion object {
        /**
         * Calls pointAtSharedStandIn once, before the activity is built.
         */
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theSettingsOfTheKnockoutLeagueAreOffered() {
        // as the knockout league screen's settings menu opens it (LorveMexActivity)
        val intent = Intent(ApplicationProvider.getApplicationContext(), LorveMexSettingsActivity::class.java)
            .putExtra("SLUG_EXTRA", "liga-dos-amigos").putExtra("RESULT_CODE_EXCLUDE_LEAGUE_EXTRA", 7665)
        val activity = Robolectric.buildActivity(LorveMexSettingsActivity::class.java, intent).setup().get()
        val texts = waitForText(activity.window.decorView) { it == "EXCLUIR LIGA" }

        assertTrue(texts.toString(), texts.containsAll(listOf("Configurações da liga mata-mata", "Personalizar taça da liga", "Gerenciar pedidos", "EXCLUIR LIGA")))
    }
}
