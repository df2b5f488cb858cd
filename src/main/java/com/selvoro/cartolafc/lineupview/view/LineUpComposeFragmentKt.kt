/*
 * Top-level suspend helpers that show or hide a Material ModalBottomSheetState. One of them also
 * clears a shared state value before hiding. Callers must run them from a coroutine.
 */
package com.selvoro.cartolafc.lineupview.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

suspend fun hideAutomatedLineUpBottomSheet(automatedLineUpBottomSheetState: ModalBottomSheetState) {
    automatedLineUpBottomSheetState.hide()
}

suspend fun showAutomatedLineUpBottomSheet(automatedLineUpBottomSheetState: ModalBottomSheetState) {
    automatedLineUpBottomSheetState.show()
}

suspend fun cancelAutomatedLineUpBottomSheet(automatedLineUpBottomSheetState: ModalBottomSheetState) {
    automatedLineUpBottomSheetState.hide()
}

suspend fun <T> clearAndHideBottomSheetAthlete(
    viewModelState: MutableState<T?>,
    bottomSheetState: ModalBottomSheetState
) {
    // The value is nulled before hide() suspends, so observers see null while the sheet animates
    // closed.
    viewModelState.value = null
    bottomSheetState.hide()
}
