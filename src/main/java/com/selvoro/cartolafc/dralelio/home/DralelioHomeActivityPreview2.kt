/*
 * Composes the home layout inside a restart group and, on leaving the group, gives Compose a new
 * copy of itself that carries the updated change flags.
 */
package com.selvoro.cartolafc.dralelio.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.selvoro.cartolafc.ui.theme.ElravexTheme

internal class DralelioHomeActivityPreview2 constructor(
    private val activity: DralelioHomeActivity,
    private val `$changed`: Int
) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Computed before composing so the restart copy keeps the saved flags with bit 1 set. The
        // changed argument is not used.
        val changedFlags = updateChangedFlags(`$changed` or 1)
        // The group key must stay fixed so Compose can match this group across recompositions.
        val restartComposer = composer.startRestartGroup(1551283230)
        // Unlike DralelioHomeActivityPreview1, the layout is wrapped in ElravexTheme.
        ElravexTheme {
            activity.DralelioHomeActivityLayout()
        }
        // Registers this preview again so it restarts on recomposition.
        restartComposer.endRestartGroup()?.updateScope(DralelioHomeActivityPreview2(activity, changedFlags))
    }
}
