/*
 * Renders the bottom bar row: one BottomNavigationItemLayout per entry in items, each tinted
 * azure, selected when its label equals the current destination's route, and given a click handler
 * built from the activity and that item. The loop is skipped only when the flags and the composer
 * allow it.
 */
package com.selvoro.cartolafc.dralelio.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavItem
import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavigationItemLayout

internal class DralelioHomeActivityBottomBarLayout1(
    private val items: List<BottomNavItem>,
    private val navBackStackEntryState: State<NavBackStackEntry?>,
    private val activity: DralelioHomeActivity
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // If the bits under 0xe are unset, whether rowScope changed decides between merging 4 or
        // 2; those bits are then forwarded to each item.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(rowScope)) 4 else 2
        }
        // The whole loop is skipped only when the flags masked with 0x5b equal 18 and the composer
        // reports skipping.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            for (item in this.items) {
                val value = this.navBackStackEntryState.value
                // An item is selected when its label matches the current destination's route
                BottomNavigationItemLayout(
                    rowScope,
                    item,
                    value?.destination?.route == item.label,
                    Colors.azure,
                    DralelioHomeActivityBottomBarLayout111(this.activity, item),
                    composer,
                    dirty and 0xe,
                    0
                )
            }
        }
    }
}
