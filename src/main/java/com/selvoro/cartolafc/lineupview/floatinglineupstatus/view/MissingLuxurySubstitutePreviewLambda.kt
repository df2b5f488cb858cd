package com.selvoro.cartolafc.lineupview.floatinglineupstatus.view

import androidx.compose.runtime.Composer
import com.selvoro.cartolafc.ui.theme.Theme

/**
 * # MissingLuxurySubstitutePreviewLambda
 * Lambda used to generate Preview for FloatingLineUpStatusLayout when a Luxury Substitute is missing
 */
internal class MissingLuxurySubstitutePreviewLambda : Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Draws trueBooleanLayoutLambda2 inside Theme. MissingSubstitutesPreviewLambda uses
        // trueBooleanLayoutLambda, so the two must not be swapped.
        Theme(`ComposableSingletons$FloatingLineUpStatusLayoutKt`.trueBooleanLayoutLambda2, composer, 6)
    }
}
