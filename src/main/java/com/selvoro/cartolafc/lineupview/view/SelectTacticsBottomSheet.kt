/*
 * Suspends until the tactics bottom sheet is shown, so call it from a coroutine.
 */
package com.selvoro.cartolafc.lineupview.view

import androidx.compose.material.ModalBottomSheetState

internal suspend fun onClickSelectTacticsBottomSheet(tacticsBottomSheetState: ModalBottomSheetState) {
    tacticsBottomSheetState.show()
}
