package com.selvoro.cartolafc.renmelio.compareathletes.view

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.selvoro.cartolafc.renmelio.RenmeLioActivity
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
import testsupport.shownTexts
import testsupport.trackedPages
import testsupport.waitForText

/** The central PRO screen's compare button opens the compare screen, which lists the market's athletes (stand-in); two picked show with their position and club. */
@RunWith(RobolectricTestRunner::class)
class CompareAthletesActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun twoPickedAthletesShowWithTheirPositionAndClub() {
        trackedPages()
        val central = Robolectric.buildActivity(RenmeLioActivity::class.java).setup().get()
        central.openCompare()
        val intent = shadowOf(central).nextStartedActivity
        assertEquals(CompareAthletesActivity::class.java.name, intent.component!!.className)

        val view = Robolectric.buildActivity(CompareAthletesActivity::class.java, intent).setup().get().window.decorView
        val listed = waitForText(view) { it == "Veiga" }
        assertTrue(listed.toString(), listed.containsAll(listOf("Pedro", "Veiga")))

        for (name in listOf("Pedro", "Veiga")) {
            semanticsNodes(view).first { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name }
            }.config[SemanticsActions.OnClick].action!!.invoke()
        }
        runLooperUntil { shownTexts(view).containsAll(listOf("ata", "Flamengo", "mei", "Palmeiras")) }
        val shown = shownTexts(view)
        assertTrue(shown.toString(), shown.containsAll(listOf("ata", "Flamengo", "mei", "Palmeiras")))
        assertEquals(shown.toString(), 2, shown.count { it == "Pedro" })
    }
}
