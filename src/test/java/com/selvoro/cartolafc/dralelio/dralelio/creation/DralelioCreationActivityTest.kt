/*
 * The test starts the pool creation screen with an explicit Intent and waits until the
 * championship name appears among the screen's texts. It then checks that the form's labels are
 * shown beside that championship.
 */
package com.selvoro.cartolafc.dralelio.dralelio.creation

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
class DralelioCreationActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theCreationFormOffersTheServersChampionships() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), DralelioCreationActivity::class.java)
        val activity = Robolectric.buildActivity(DralelioCreationActivity::class.java, intent).setup().get()
        // the championships come from the stand-in's /palpites (the controller's fetch on create)
        val texts = waitForText(activity.window.decorView) { it == "Campeonato Brasileiro" }

        // containsAll passes whatever order the texts appear in, and lists all shown texts in the
        // message when it fails.
        assertTrue(texts.toString(), texts.containsAll(listOf("Descrição", "Selecionar campeonato", "Campeonato Brasileiro")))
    }
}
