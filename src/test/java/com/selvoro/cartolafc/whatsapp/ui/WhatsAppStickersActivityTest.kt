/*
 * Starts the sticker screen through NavigatorImpl.openContextPrimary from a plain FragmentActivity
 * and builds it from the recorded intent. It waits for the loaded pack labels and then checks
 * which carousel's action button is enabled.
 */
package com.selvoro.cartolafc.whatsapp.ui

import androidx.fragment.app.FragmentActivity
import br.com.ralratro.cartolafc.navigator.NavigatorImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.viewTexts

/** The sticker packs, as NavigatorImpl.openContextPrimary opens them (the drawer's exit dialog, the home menu). */
@RunWith(RobolectricTestRunner::class)
class WhatsAppStickersActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun aTeamWithoutProMayAddTheFreePackButNotTheProOne() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigatorImpl.openContextPrimary(caller)
        val intent = shadowOf(caller).nextStartedActivity

        val activity = Robolectric.buildActivity(WhatsAppStickersActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // The labels appear only once the screen has loaded, so the test waits for the unavailable
        // label before checking both labels.
        runLooperUntil { "INDISPONÍVEL" in viewTexts(root) }
        // the stand-in's team is not PRO and neither pack is in WhatsApp yet
        assertTrue(viewTexts(root).toString(), viewTexts(root).containsAll(listOf("ADICIONAR", "INDISPONÍVEL")))
        // The first carousel's button is the one that can be pressed.
        assertTrue(activity.binding.firstCarousel.binding.actionButton.isEnabled)
        // The second carousel's button is disabled, matching its unavailable label.
        assertFalse(activity.binding.secondCarousel.binding.actionButton.isEnabled)
    }
}
