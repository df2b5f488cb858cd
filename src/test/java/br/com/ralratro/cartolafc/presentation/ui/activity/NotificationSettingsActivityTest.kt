/*
 * Starts the notification settings screen for a free user and gathers every text its list shows
 * through viewTexts. The list fills after setup, so the test first waits on the looper until the
 * market toggle's description appears. Then the free section title must be present, while the pro
 * title and the unlikely-athletes toggle's description must be absent.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.common.UrbanSettings
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.runLooperUntil
import testsupport.viewTexts

/** The older notification settings screen, started by intent: with nothing saved it lists the default toggles, without the pro section for a free user. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsActivityTest {

    @Test
    fun aFreeUserSeesTheDefaultTogglesWithoutTheProSection() {
        val intent = NotificationSettingsActivity_.intent(ApplicationProvider.getApplicationContext()).isPro(false).get()
        val screen = Robolectric.buildActivity(NotificationSettingsActivity_::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.activity_notification_settings_recyclerview)

        // Waiting for a toggle that a free user sees ensures the list has rows before any absence
        // is checked. Without this wait, an empty list would pass both assertFalse checks.
        runLooperUntil { viewTexts(list).contains(screen.getString(UrbanSettings.MARKET.descriptionId)) }

        val texts = viewTexts(list)
        // texts.toString() serves as the failure message, so a failing check prints everything the
        // list showed.
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.view_notification_settings_title_free)))
        assertFalse(texts.toString(), texts.contains(screen.getString(R.string.view_notification_settings_title_pro)))
        assertFalse(texts.toString(), texts.contains(screen.getString(UrbanSettings.UNLIKELY_ATHLETES.descriptionId)))
    }
}
