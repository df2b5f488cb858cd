/*
 * Selecting a tactic only hides the tactics bottom sheet, suspending until hidden.
 */
package com.selvoro.cartolafc.lineupview.view

import androidx.compose.material.ModalBottomSheetState

internal suspend fun selectTactic(tacticsBottomSheetState: ModalBottomSheetState) = tacticsBottomSheetState.hide()
