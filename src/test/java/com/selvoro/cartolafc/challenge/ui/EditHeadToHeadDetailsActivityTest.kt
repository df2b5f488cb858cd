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

/** Editing a head-to-head's name and description, as NavigatorImpl.openEditHeadToHeadDetails opens it from the details screen. */
@RunWith(RobolectricTestRunner::class)
class EditHeadToHeadDetailsActivityTest {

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
    fun theFormOpensInEditModeOnTheHeadToHeadsTexts() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), EditHeadToHeadDetailsActivity::class.java)
            .putExtra("EXTRA_ID", 502)
        val activity = Robolectric.buildActivity(EditHeadToHeadDetailsActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        val deadline = System.currentTimeMillis() + 15_000
        while ("Desafio do Bairro" !in texts(root) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val shown = texts(root)
        assertTrue(activity.supportFragmentManager.fragments.any { it is HeadToHeadFormFragment })
        assertTrue(shown.toString(), shown.containsAll(listOf("Desafio do Bairro", "Duplas da rua")))
    }
}
