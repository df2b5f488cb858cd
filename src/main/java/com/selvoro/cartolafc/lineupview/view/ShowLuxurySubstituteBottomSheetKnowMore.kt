/*
 * Hides the sheet held by the given modal bottom sheet state and suspends until hide() returns, so
 * callers need a coroutine scope.
 */
package com.selvoro.cartolafc.lineupview.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun showLuxurySubstituteBottomSheetKnowMore(
    luxurySubstituteBottomSheetState: ModalBottomSheetState
) {
    luxurySubstituteBottomSheetState.hide()
}
