package com.selvoro.cartolafc.lineupview.view

import androidx.compose.material.ModalBottomSheetState

/**
 * Aciona o bottom sheet do jogador em campo
 */
internal suspend fun onClickAthlete(
    fieldPlayerBottomSheetState: ModalBottomSheetState
) {
    // Suspends for as long as this call does.
    fieldPlayerBottomSheetState.show()
}
