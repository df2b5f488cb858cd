package com.selvoro.cartolafc.lineupview.floatinglineupstatus.view

import androidx.compose.runtime.Composer
import com.selvoro.cartolafc.ui.theme.Theme

/**
 * # SelectingAthletesPreviewLambda
 * Lambda used to generate Preview for FloatingLineUpStatusLayout when Selecting Athletes
 */
internal class SelectingAthletesPreviewLambda : Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Draws teamLayoutLambda inside Theme. The changed argument is not passed on, so the
        // preview content is always the same.
        Theme(`ComposableSingletons$FloatingLineUpStatusLayoutKt`.teamLayoutLambda, composer, 6)
    }
}
