package com.selvoro.cartolafc.challenge.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn

/** A finished head-to-head's champions screen, as NavigatorImpl.openHeadToHeadChampionsDetails opens it. */
@RunWith(RobolectricTestRunner::class)
class HeadToHeadDetailsChampionsActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTheWinningSquadAndTheRule() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HeadToHeadDetailsChampionsActivity::class.java)
            .putExtra("EXTRA_ID", 501)
        val root = Robolectric.buildActivity(HeadToHeadDetailsChampionsActivity::class.java, intent).setup().get().window.decorView
        val deadline = System.currentTimeMillis() + 15_000
        while ("Desafio da Firma" !in texts(root) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val shown = texts(root)
        // rule 3 is decided by possessions; the winners are the signed-in team's squad
        assertTrue(shown.toString(), shown.containsAll(listOf("Desafio da Firma", "Criado em 01/03/2036 · Vence quem somar mais posses", "Local Team", "Parceiro FC")))
    }
}
