package com.selvoro.cartolafc.challenge.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn

/** The older list of finished head-to-heads, started from the manifest (nothing in the build opens it). */
@RunWith(RobolectricTestRunner::class)
class FinishedHeadToHeadsActivityTest {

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
    fun listsTheFinishedHeadToHeadsThroughItsKoinViewModel() {
        val root = Robolectric.buildActivity(FinishedHeadToHeadsActivity::class.java).setup().get().window.decorView
        val deadline = System.currentTimeMillis() + 15_000
        while (texts(root).none { "Desafio da Firma" in it } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val shown = texts(root)
        assertTrue(shown.toString(), shown.any { "Desafio da Firma" in it })
    }
}
