/*
 * Holds two reusable composable lambdas for the automated line-up generation sheet: one draws
 * nothing, the other shows AutomatedLineUpGenerationBottomSheet.
 */
package com.selvoro.cartolafc.lineupview.floatinglineupstatus.view

import androidx.compose.runtime.Composable

internal object AutomatedLineUpGenerationBottomSheetLambdas {

    internal val emptyContentLambda: @Composable () -> Unit = {}

    internal val automatedLineUpSheetLambda: @Composable () -> Unit = {
        AutomatedLineUpGenerationBottomSheet()
    }
}
