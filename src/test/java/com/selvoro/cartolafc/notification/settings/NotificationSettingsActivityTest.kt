/*
 * Opens the notification settings through NavigatorImpl from a plain AppCompatActivity, checks the
 * started intent targets NotificationSettingsActivity, and builds that activity from the same
 * intent. It waits for the market status topic to appear, then checks the group headings and that
 * the tracked pages include the settings route; unlike its neighbours it does not call
 * pointAtSharedStandIn.
 */
package com.selvoro.cartolafc.notification.settings

import androidx.appcompat.app.AppCompatActivity
import br.com.ralratro.cartolafc.navigator.NavigatorImpl
import com.selvoro.cartolafc.notification.settings.view.NotificationSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.trackedPages
import testsupport.waitForText

/** The profile's settings sheet opens the notification settings through the navigator; they list the topics by group. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsActivityTest {

    @Test
    fun theSettingsSheetOpensTheTopicsByGroup() {
        val pages = trackedPages()
        val profile = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        NavigatorImpl.openNotificationSettingsScreen(profile)
        val opened = shadowOf(profile).nextStartedActivity
        assertEquals(NotificationSettingsActivity::class.java.name, opened.component?.className)

        val screen = Robolectric.buildActivity(NotificationSettingsActivity::class.java, opened).setup().get()
        // waitForText returns every text shown once one equals the label, so the headings below
        // are checked on that same snapshot.
        val shown = waitForText(screen.window.decorView) { it == "Status do mercado" }
        assertTrue(shown.toString(), shown.containsAll(listOf("Gerais", "Competições", "Escalação")))
        assertTrue(pages.toString(), "#!/notificacoes/configuracoes" in pages)
    }
}
