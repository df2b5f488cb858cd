/*
 * Re-runs SettingsIcon with the stored state and changed flags and ignores its own Int argument.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import toolbar.ToolbarActionItem

internal class SettingsIconLambda(
    private val activity: DralelioActivity,
    private val settingsButtonState: State<ToolbarActionItem?>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Setting the lowest bit of the stored flags before updateChangedFlags makes this call
        // count as forced.
        activity.SettingsIcon(settingsButtonState, composer, updateChangedFlags(changed or 1))
    }

}
