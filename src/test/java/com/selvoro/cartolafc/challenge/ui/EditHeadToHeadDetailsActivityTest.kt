package com.selvoro.cartolafc.challenge.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.viewTexts

/** Editing a head-to-head's name and description, as NavigatorImpl.openEditHeadToHeadDetails opens it from the details screen. */
@RunWith(RobolectricTestRunner::class)
class EditHeadToHeadDetailsActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theFormOpensInEditModeOnTheHeadToHeadsTexts() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), EditHeadToHeadDetailsActivity::class.java)
            .putExtra("EXTRA_ID", 502)
        val activity = Robolectric.buildActivity(EditHeadToHeadDetailsActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // The texts appear only after setup, so asserting before the looper has run would miss
        // them.
        runLooperUntil { "Desafio do Bairro" in viewTexts(root) }
        val shown = viewTexts(root)
        assertTrue(activity.supportFragmentManager.fragments.any { it is HeadToHeadFormFragment })
        // Passing the collected texts as the message lists what was shown if the check fails.
        assertTrue(shown.toString(), shown.containsAll(listOf("Desafio do Bairro", "Duplas da rua")))
        // in edit mode the form's second button saves the changes, and says so
        val save = root.findViewById<TextView>(br.com.ralratro.cartolafc.R.id.submit_button)
        assertTrue(save.isShown)
        assertEquals("Salvar alterações", save.text.toString())
    }
}
