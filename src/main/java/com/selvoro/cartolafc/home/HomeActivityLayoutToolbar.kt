package com.selvoro.cartolafc.home

import androidx.compose.foundation.layout.M_2
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.a_2
import androidx.compose.ui.graphics.j0_2
import androidx.navigation.NavBackStackEntry
import analytics.AnalyticsHolder
import app.analytics.Event2
import app.navigation.NavigationItem
import app.ui.compose.PainterResources
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.ElravexMenuToolbar
import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Top bar of the home screen. The actions it shows depend on which bottom tab matches the current
 * route.
 */
internal class HomeActivityLayoutToolbar(
    private val navBackStackEntryState: State<NavBackStackEntry?>,
    private val drawerState: DrawerState,
    private val scope: CoroutineScope,
    private val bottomNavigationState: State<List<BottomNavItem>>,
    private val toolbarState: State<List<List<NavigationItem>>?>,
    private val activity: HomeActivity
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When no input changed and the composer is skipping, the earlier toolbar is kept.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The title is the current route, or an empty string before any back stack entry or
        // destination exists.
        ElravexMenuToolbar(
            HomeActivityLayoutMenuClick(drawerState, scope),
            0L,
            navBackStackEntryState.value?.destination?.route ?: "",
            0f,
            a_2.b(
                composer, -952673747,
                HomeActivityLayoutToolbarActions(bottomNavigationState, toolbarState, navBackStackEntryState, activity)
            ),
            composer, 27648, 2
        )
    }
}

/** Toggles the drawer: closes it when open, opens it otherwise. */
internal class HomeActivityLayoutMenuClick(
    private val drawerState: DrawerState,
    private val scope: CoroutineScope
) : Function0<Unit> {
    /**
     * open() and close() are suspend animations, so they run in the scope. Only currentValue is
     * checked, so any value other than Open leads to open().
     */
    override fun invoke() {
        if (drawerState.currentValue == DrawerValue.Open) {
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
) : Function3<M_2, Composer, Int, Unit> {
    override fun invoke(it: M_2, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The toolbar actions follow the bottom navigation tab of the current route; the first tab's set is used when none matches.
        val selectedIndex = bottomNavigationState.value
            .indexOfFirst { item -> item.route == navBackStackEntryState.value?.destination?.route }
            .takeIf { index -> index != -1 } ?: 0
        // toolbarState holds one action list per bottom tab index, so it needs an entry at
        // selectedIndex or get throws. A null state draws no actions.
        toolbarState.value?.get(selectedIndex)?.forEach { item ->
            IconButton(
                HomeActivityLayoutToolbarItemClick(activity, item), null, false, null,
                a_2.b(composer, 2523872, HomeActivityLayoutToolbarItemIcon(item)), composer, 24576, 14
            )
        }
    }
}

internal class HomeActivityLayoutToolbarItemClick(
    private val activity: HomeActivity,
    private val item: NavigationItem
) : Function0<Unit> {
    override fun invoke() {
        // Declared lazy so that AnalyticsHolder is built only on the partial players branch, the
        // one click that is tracked.
        val toolbarAnalyticsController by lazy { AnalyticsHolder() }
        // Both search variants open the same search screen. Items not matched below do nothing on
        // click.
        if (item == NavigationItem.Search || item == NavigationItem.SearchAlternate) {
            activity.navigator.openSearch(activity, 0)
        } else if (item == NavigationItem.Notifications) {
            activity.navigator.openNotifications(activity)
        } else if (item == NavigationItem.PartialPlayers) {
            activity.navigator.openPartialPlayers(activity)
            // The lineup event is tracked after navigation is requested, under the lineup and
            // market category.
            val builder = Event2.Builder()
            builder.category = Category.LINEUP_AND_MARKET.value
            builder.action = Action.LINE_UP.value
            builder.label = Label.LINE_UP_PARTIAL_PLAYERS.value
            val event = builder.build()
            toolbarAnalyticsController.tracker.track(event)
        } else if (item == NavigationItem.CreateLeague) {
            activity.navigator.openCreateLeague(activity)
        } else if (item == NavigationItem.Rules) {
            activity.navigator.openRules(activity)
        } else if (item == NavigationItem.Settings) {
            activity.navigator.openSettings(activity)
        }
    }
}

internal class HomeActivityLayoutToolbarItemIcon(
    private val item: NavigationItem
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The item's contentDescription is passed on with its icon for accessibility.
        Icon(PainterResources.painter(item.iconRes, composer), item.contentDescription, null, j0_2.h, composer, 3080, 4)
    }
}
