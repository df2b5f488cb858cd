/*
 * Builds the home screen's top bar: a menu button that toggles the side drawer, a title taken from
 * the current route, and a row of action icons chosen by bottom navigation tab. Each piece is a
 * small class that holds the states it reads and is called as a function, with the toolbar
 * creating the action row and the row creating one click handler and one icon per item. Reading
 * the State values inside composable calls makes the bar recompose when the route, tabs or toolbar
 * lists change. Clicks go through the activity's navigator, and only the scored athletes item also
 * sends an analytics event.
 */
package com.selvoro.cartolafc.home

import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import analytics.AnalyticsHolder
import app.analytics.Event2
import app.navigation.NavigationItem
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.ui.theme.ElravexMenuToolbar
import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HomeActivityLayoutToolbar(
    private val navBackStackEntryState: State<NavBackStackEntry?>,
    private val drawerState: DrawerState,
    private val scope: CoroutineScope,
    private val bottomNavigationState: State<List<BottomNavItem>>,
    private val toolbarState: State<List<List<NavigationItem>>?>,
    private val activity: HomeActivity
) {
    @Composable
    operator fun invoke() {
        // The title is the raw route string, or empty when there is no back stack entry or
        // destination.
        ElravexMenuToolbar(
            onClickNavigationIcon = HomeActivityLayoutMenuClick(drawerState, scope),
            title = navBackStackEntryState.value?.destination?.route ?: "",
            elevation = 0.dp,
            actions = {
                HomeActivityLayoutToolbarActions(bottomNavigationState, toolbarState, navBackStackEntryState, activity)()
            }
        )
    }
}

/** Toggles the drawer: closes it when open, opens it otherwise. */
internal class HomeActivityLayoutMenuClick(
    private val drawerState: DrawerState,
    private val scope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        // The choice rests on currentValue, the drawer's settled state, so a tap during an
        // animation acts on where the drawer last rested.
        if (drawerState.currentValue == DrawerValue.Open) {
            // open and close are suspending animations, so they run in a launched coroutine that
            // is not awaited.
            scope.launch { drawerState.close() }
        } else {
            scope.launch { drawerState.open() }
        }
    }
}

internal class HomeActivityLayoutToolbarActions(
    private val bottomNavigationState: State<List<BottomNavItem>>,
    private val toolbarState: State<List<List<NavigationItem>>?>,
    private val navBackStackEntryState: State<NavBackStackEntry?>,
    private val activity: HomeActivity
) {
    @Composable
    operator fun invoke() {
        // The toolbar actions follow the bottom navigation tab of the current route; the first tab's set is used when none matches.
        val selectedIndex = bottomNavigationState.value
            .indexOfFirst { item -> item.label == navBackStackEntryState.value?.destination?.route }
            .takeIf { index -> index != -1 } ?: 0
        // For example, with tabs A, B and C and route B, index 1 picks the second set, and an
        // unknown route gives -1, which becomes 0. A null toolbar list shows no icons.
        toolbarState.value?.get(selectedIndex)?.forEach { item ->
            IconButton(onClick = HomeActivityLayoutToolbarItemClick(activity, item)) {
                HomeActivityLayoutToolbarItemIcon(item)()
            }
        }
    }
}

/**
 * Items are compared by equality with each INSTANCE, so an item matching none of the branches does
 * nothing.
 */
internal class HomeActivityLayoutToolbarItemClick(
    private val activity: HomeActivity,
    private val item: NavigationItem
) : Function0<Unit> {
    override fun invoke() {
        // The lazy delegate creates the tracker only when the scored athletes branch reads it, and
        // a new one on each such click.
        val toolbarAnalyticsController by lazy { AnalyticsHolder(Tracker.Factory.create()) }
        // Each item the home's sections give opens its screen; both notification items open the
        // notifications.
        if (item == NavigationItem.SearchCompetitionsItem.INSTANCE) {
            activity.navigator.openLeagueSearch(activity)
        } else if (item == NavigationItem.NotificationItem.INSTANCE || item == NavigationItem.UnreadNotificationItem.INSTANCE) {
            activity.navigator.openNotifications(activity, 0)
        } else if (item == NavigationItem.StarterMarketItem.INSTANCE) {
            activity.navigator.openStarterMarketScreen(activity)
        } else if (item == NavigationItem.MatchesItem.INSTANCE) {
            activity.navigator.openMatches(activity)
        } else if (item == NavigationItem.ManageFriendsItem.INSTANCE) {
            activity.navigator.openSearchFriends(activity)
        } else if (item == NavigationItem.ScoredAthletesItem.INSTANCE) {
            activity.navigator.openScoredAthletes(activity)
            // The event is built and sent after the screen is opened, with fixed category, action
            // and label values for partial lineup players.
            val builder = Event2.Builder()
            builder.category = Category.LINEUP_AND_MARKET.value
            builder.action = Action.LINE_UP.value
            builder.label = Label.LINE_UP_PARTIAL_PLAYERS.value
            val event = builder.build()
            toolbarAnalyticsController.tracker.trackAction(event)
        }
    }
}

internal class HomeActivityLayoutToolbarItemIcon(
    private val item: NavigationItem
) {
    @Composable
    operator fun invoke() {
        // The item's title is passed on with its icon for accessibility.
        Icon(painterResource(item.iconRes), item.title, tint = Color.Unspecified)
    }
}
