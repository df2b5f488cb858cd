package com.selvoro.cartolafc.competition.challengesseeall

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

/** The finished head-to-heads screen (NavigatorImpl.openFinishedChallenges) lists the stand-in's finished challenge. */
@RunWith(RobolectricTestRunner::class)
class FinishedChallengesSeeAllActivityTest {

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
    fun listsTheFinishedHeadToHeads() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), FinishedChallengesSeeAllActivity::class.java)
        val activity = Robolectric.buildActivity(FinishedChallengesSeeAllActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        val deadline = System.currentTimeMillis() + 15_000
        while ("Desafio da Firma" !in texts(root) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val shown = texts(root)
        // the signed-in team led the winning squad, with its partner; the other squad lost
        assertTrue(shown.toString(), shown.containsAll(listOf("Desafio da Firma", "Você venceu", "Local Team", "Parceiro FC", "Rival EC")))
    }
}
