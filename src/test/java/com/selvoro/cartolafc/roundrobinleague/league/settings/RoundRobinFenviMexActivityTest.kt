/*
 * Robolectric test that opens RoundRobinFenviMexActivity with a league slug and id as extras, runs
 * the main looper until "Personalizar troféu" is shown, and then checks that the settings title
 * and its options all appear among the shown texts, with texts.toString() as the failure message
 * that lists what was on screen.
 */
package com.selvoro.cartolafc.roundrobinleague.league.settings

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
class RoundRobinFenviMexActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theSettingsOfTheLeagueAreOffered() {
        // as the league screen opens its settings
        val intent = Intent(ApplicationProvider.getApplicationContext(), RoundRobinFenviMexActivity::class.java)
            .putExtra("SLUG_EXTRA", "liga-dos-amigos").putExtra("ID_EXTRA", 77)
        val activity = Robolectric.buildActivity(RoundRobinFenviMexActivity::class.java, intent).setup().get()
        val texts = waitForText(activity.window.decorView) { it == "Personalizar troféu" }

        assertTrue(texts.toString(), texts.containsAll(listOf("Configurações da liga de pontos corridos", "Editar detalhes", "Personalizar troféu", "Convidar a galera")))
    }
}
