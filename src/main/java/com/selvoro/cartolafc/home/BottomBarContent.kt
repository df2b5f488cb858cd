/*
 * Builds the slot lambda for a bottom navigation row, drawing one item layout per entry in list
 * order. An item is marked selected when the current back stack destination's route equals that
 * item's label. Clicking an item asks the activity's navigation controller to navigate to it, then
 * sends a tab event for the five listed tabs. The analytics controller is created lazily inside
 * the lambda, so a tracker is requested only when a click reaches one of those branches, and each
 * run of the lambda holds its own instance.
 */
package com.selvoro.cartolafc.home

import app.analytics.Event2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.selvoro.cartolafc.home.bottomnavigation.analytics.BottomNavigationAnalyticsController
import com.selvoro.cartolafc.extensions.navigate as navigateTo
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavItem
import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavigationItemLayout

/**
 * Returns a RowScope lambda instead of being composable itself, so the caller passes it as the row
 * content. A null back stack entry gives a null route, which matches no non-null label.
 */
fun BottomBarContent(
    items: List<BottomNavItem>,
    navBackStackEntryState: State<NavBackStackEntry?>,
    activity: HomeActivity
): @Composable RowScope.() -> Unit = {
    val bottomNavigationAnalyticsController by lazy {
        // Tabs that fall to the else branch never read this, so they never request a tracker.
        BottomNavigationAnalyticsController(Tracker.Factory.getTracker())
    }

    for (item in items) {
        // Selection is a plain string comparison, so a destination's route must be spelled the
        // same as its tab label for the tab to be highlighted.
        BottomNavigationItemLayout(
            item = item,
            selected = navBackStackEntryState.value?.destination?.route == item.label,
            onClick = {
                activity.navigationController.navigateTo(item)
                // Each tab reports a navigation event labelled with the tab that was opened
                when (item) {
                    // Every branch builds the same NAVIGATION / TABS event and changes only the
                    // label, for example Friends sends Label.FRIENDS.
                    BottomNavItem.Competitions -> {
                        val builder = Event2.Builder()
                        builder.category = Category.NAVIGATION.value
                        builder.action = Action.TABS.value
                        builder.label = Label.COMPETITIONS.value
                        // Runs after navigateTo has returned, so navigation is requested before
                        // the event is sent.
                        bottomNavigationAnalyticsController.tracker.trackAction(builder.build())
                    }
                    BottomNavItem.Dashboard -> {
                        val builder = Event2.Builder()
                        builder.category = Category.NAVIGATION.value
                        builder.action = Action.TABS.value
                        builder.label = Label.DASHBOARD.value
                        bottomNavigationAnalyticsController.tracker.trackAction(builder.build())
                    }
                    BottomNavItem.Friends -> {
                        val builder = Event2.Builder()
                        builder.category = Category.NAVIGATION.value
                        builder.action = Action.TABS.value
                        builder.label = Label.FRIENDS.value
                        bottomNavigationAnalyticsController.tracker.trackAction(builder.build())
                    }
                    BottomNavItem.LineUp -> {
                        val builder = Event2.Builder()
                        builder.category = Category.NAVIGATION.value
                        builder.action = Action.TABS.value
                        builder.label = Label.LINEUP.value
                        bottomNavigationAnalyticsController.tracker.trackAction(builder.build())
                    }
                    BottomNavItem.TouchPointPro -> {
                        val builder = Event2.Builder()
                        builder.category = Category.NAVIGATION.value
                        builder.action = Action.TABS.value
                        builder.label = Label.TOUCHPOINT_PRO.value
                        bottomNavigationAnalyticsController.tracker.trackAction(builder.build())
                    }
                    // The other versions' tabs send no event.
                    else -> {}
                }
            }
        )
    }
}
