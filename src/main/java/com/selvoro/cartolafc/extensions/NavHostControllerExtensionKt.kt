/*
 * Navigates to a bottom-navigation item's label route. It pops up to and including the start
 * destination while saving its state, and keeps a single top copy whose state is restored.
 */
package com.selvoro.cartolafc.extensions

import androidx.navigation.NavHostController
import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavItem

fun NavHostController.navigate(item: BottomNavItem) {
    val route = item.label
    navigate(route) {
        launchSingleTop = true
        restoreState = true

        graph.startDestinationRoute?.let {
            popUpTo(it) {
                inclusive = true
                saveState = true
            }
        }
    }
}
