/*
 * Posts an error event with code 426 on the bus of an older screen, then checks that the screen
 * starts the update screen and finishes. It then builds the update screen from that same intent
 * and taps its store button, reading the URL carried by the next started activity.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity

import android.view.View
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.common.Bus_
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An older screen that gets "upgrade required" (426) from the game's API leaves for the update screen, whose button opens the store. */
@RunWith(RobolectricTestRunner::class)
class UpdateRequiredActivityTest {

    @Test
    fun anUpgradeRequiredAnswerOpensTheUpdateScreenThatOpensTheStore() {
        val intent = CreatedTeamActivity_.intent(ApplicationProvider.getApplicationContext()).get()
        val screen = Robolectric.buildActivity(CreatedTeamActivity_::class.java, intent).setup().get()

        // The post reaches the screen's handler at once, so the started activity can be read on
        // the next line without running the looper.
        Bus_.getInstance_(screen).service.post(BaseErrorEvent(426, 10190))

        val update = shadowOf(screen).nextStartedActivity
        assertEquals(UpdateRequiredActivity_::class.java.name, update.component?.className)
        assertTrue(screen.isFinishing)

        // Building the update screen from the intent the first screen started keeps any extras it
        // carries.
        val updateScreen = Robolectric.buildActivity(UpdateRequiredActivity_::class.java, update).setup().get()
        updateScreen.findViewById<View>(R.id.activity_update_required_button_store).performClick()

        // The store link uses the market scheme with the app's package id and is passed as the
        // "URL_EXTRA" string.
        assertEquals("market://details?id=br.com.ralratro.cartolafc",
            shadowOf(updateScreen).nextStartedActivity.getStringExtra("URL_EXTRA"))
    }
}
