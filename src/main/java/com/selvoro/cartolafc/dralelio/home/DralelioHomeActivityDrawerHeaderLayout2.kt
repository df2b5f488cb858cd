/*
 * Function object that re-invokes the activity's DrawerHeaderLayout with the name state, flags and
 * default value it was built with.
 */
package com.selvoro.cartolafc.dralelio.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags

internal class DralelioHomeActivityDrawerHeaderLayout2(
    private val activity: DralelioHomeActivity,
    private val nameState: State<String?>,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        i: Int
    ) {
        // The Int argument is unused; only the stored changed value, with bit 1 set, is adjusted
        // before the call.
        this.activity.DrawerHeaderLayout(
            this.nameState,
            composer,
            updateChangedFlags(this.changed or 1),
            this.default
        )
    }
}
