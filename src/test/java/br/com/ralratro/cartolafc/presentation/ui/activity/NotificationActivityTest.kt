/*
 * Builds the older HomeActivity and selects the notifications item from its navigation drawer
 * menu. It then builds NotificationActivity from the very intent the home started, so any extras
 * the home adds reach it, and checks that the screen shows its empty message.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity

import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import br.com.ralratro.cartolafc.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older home's notifications item opens the notifications screen, which shows its empty state. */
@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {

    @Test
    fun theHomeDrawersNotificationsItemOpensTheEmptyNotificationsScreen() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val item = home.findViewById<NavigationView>(R.id.activity_home_navigation_view).menu
            .findItem(R.id.menu_navigation_drawer_item_notification)

        // The selection handler is called directly with the real menu item, so the drawer never
        // has to be opened or tapped.
        home.onNavigationItemSelected(item)

        val opened = shadowOf(home).nextStartedActivity
        assertEquals(NotificationActivity::class.java.name, opened.component?.className)
        val screen = Robolectric.buildActivity(NotificationActivity::class.java, opened).setup().get()
        // The message is reached by position: the first child of the first view under the content
        // frame. Any change to that layout nesting breaks these casts.
        val empty = (screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as TextView
        assertEquals(screen.getString(R.string.activity_notification_empty), empty.text.toString())
    }
}
