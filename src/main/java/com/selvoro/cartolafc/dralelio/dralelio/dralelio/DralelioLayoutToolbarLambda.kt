/*
 * Builds the screen's toolbar with a fixed title and colour. Its back action forwards to the
 * activity's back dispatcher, so it behaves like the system back button. The actions slot draws
 * the exit icon and then the settings icon, each taking the actions composer rather than the outer
 * one.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.ui.theme.ElravexOrangeToolbar
import com.selvoro.cartolafc.ui.theme.Colors
import toolbar.ToolbarActionItem

internal class DralelioLayoutToolbarLambda(
    private val activity: DralelioActivity,
    private val exitButtonState: MutableState<ToolbarActionItem?>,
    private val exitButtonDialogState: MutableState<ToolbarActionItem?>,
    private val settingsButtonState: MutableState<ToolbarActionItem?>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ElravexOrangeToolbar(
            { activity.onBackPressedDispatcher.onBackPressed() },
            Colors.DralelioMyScore,
            "Bolão",
            { _: RowScope, actionsComposer: Composer, _: Int ->
                activity.ExitIcon(exitButtonState, exitButtonDialogState, actionsComposer, 560)
                activity.SettingsIcon(settingsButtonState, actionsComposer, 64)
            },
            composer,
            3456,
            0
        )
    }

}
