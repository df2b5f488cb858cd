/*
 * Raises DrawerAction.count by one per call, up to ten.
 */
package com.selvoro.cartolafc.dralelio.home

import com.selvoro.cartolafc.ui.theme.drawer.DrawerAction
import f.ClubsComparisonView

internal object DrawerHeaderIncrement : Function0<Unit> {
    override fun invoke() {
        // At 9 it becomes 10; at 10, showLimitReached(2) runs instead.
        if (DrawerAction.count < 10) {
            DrawerAction.count = DrawerAction.count + 1
        } else {
            ClubsComparisonView.showLimitReached(2)
        }
    }
}
