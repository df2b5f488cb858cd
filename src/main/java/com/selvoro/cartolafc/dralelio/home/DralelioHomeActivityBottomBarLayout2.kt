/*
 * Function object that re-runs the activity's BottomBarLayout with the items, back stack state and
 * flags captured at construction.
 */
package com.selvoro.cartolafc.dralelio.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavBackStackEntry

import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavItem

internal class DralelioHomeActivityBottomBarLayout2(
    private val activity: DralelioHomeActivity,
    private val items: List<BottomNavItem>,
    private val navBackStackEntryState: State<NavBackStackEntry?>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        i: Int
    ) {
        // The incoming Int is ignored; the stored flags get bit 1 set and pass through
        // updateChangedFlags before the call.
        this.activity.BottomBarLayout(
            this.items,
            this.navBackStackEntryState,
            composer,
            updateChangedFlags(this.changed or 1)
        )
    }
}
