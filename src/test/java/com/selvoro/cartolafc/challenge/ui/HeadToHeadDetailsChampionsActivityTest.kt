package com.selvoro.cartolafc.challenge.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.viewTexts

/** A finished head-to-head's champions screen, as NavigatorImpl.openHeadToHeadChampionsDetails opens it. */
@RunWith(RobolectricTestRunner::class)
class HeadToHeadDetailsChampionsActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun showsTheWinningSquadAndTheRule() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HeadToHeadDetailsChampionsActivity::class.java)
            .putExtra("EXTRA_ID", 501)
        val root = Robolectric.buildActivity(HeadToHeadDetailsChampionsActivity::class.java, intent).setup().get().window.decorView
        // The title marks that the server's data has been bound, and the rest is then read from
        // one snapshot.
        runLooperUntil { "Desafio da Firma" in viewTexts(root) }
        val shown = viewTexts(root)
        // rule 3 is decided by possessions; the winners are the signed-in team's squad
        assertTrue(shown.toString(), shown.containsAll(listOf("Desafio da Firma", "Criado em 01/03/2036 · Vence quem somar mais posses", "Local Team", "Parceiro FC")))
    }
}
