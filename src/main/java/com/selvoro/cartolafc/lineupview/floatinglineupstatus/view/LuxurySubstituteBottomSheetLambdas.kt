/*
 * Holds two reusable composable lambdas for the luxury substitute sheet: one draws nothing, the
 * other shows LuxurySubstituteBottomSheet.
 */
package com.selvoro.cartolafc.lineupview.floatinglineupstatus.view

import androidx.compose.runtime.Composable

internal object LuxurySubstituteBottomSheetLambdas {

    internal val emptyContentLambda: @Composable () -> Unit = {}

    internal val luxurySubstituteSheetLambda: @Composable () -> Unit = {
        LuxurySubstituteBottomSheet()
    }
}
