/*
 * Suspends the caller until the given modal bottom sheet state finishes hiding its sheet, so it
 * must be called from a coroutine.
 */
package com.selvoro.cartolafc.lineupview.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun showLuxurySubstituteBottomSheet(
    luxurySubstituteBottomSheetState: ModalBottomSheetState
) {
    luxurySubstituteBottomSheetState.hide()
}
