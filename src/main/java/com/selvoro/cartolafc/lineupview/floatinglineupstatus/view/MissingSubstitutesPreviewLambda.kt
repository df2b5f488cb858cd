package com.selvoro.cartolafc.lineupview.floatinglineupstatus.view

import androidx.compose.runtime.Composer
import com.selvoro.cartolafc.ui.theme.Theme

/**
 * # MissingSubstitutesPreviewLambda
 * Lambda used to generate Preview for FloatingLineUpStatusLayout when some Substitute is missing
 */
internal class MissingSubstitutesPreviewLambda : Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Draws trueBooleanLayoutLambda inside Theme. MissingLuxurySubstitutePreviewLambda uses
        // trueBooleanLayoutLambda2, so the two must not be swapped.
        Theme(`ComposableSingletons$FloatingLineUpStatusLayoutKt`.trueBooleanLayoutLambda, composer, 6)
    }
}
