/*
 * Composable wrapper that draws the activity's bottom bar from the current bottom navigation items
 * and the back stack entry state.
 */
package com.selvoro.cartolafc.dralelio.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavItem

internal class DralelioHomeBottomBarContent(
    private val activity: DralelioHomeActivity,
    private val bottomNavigationState: State<List<BottomNavItem>>,
    private val navBackStackEntryState: State<NavBackStackEntry?>,
) {

    @Composable
    operator fun invoke() {
        // Reading value here recomposes this call when the item list changes; the entry State is
        // passed on unread.
        activity.bottomBarLayout(
            bottomNavigationState.value,
            navBackStackEntryState
        )
    }
}
