/*
 * Wires Compose drag detection to LineUpLayoutToggleLambda; only onDrag is supplied, so drag
 * start, end and cancel keep the library defaults.
 */
package com.selvoro.cartolafc.lineupview.view

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

// Toggles the countdown visibility on each drag event.
internal suspend fun PointerInputScope.lineUpLayoutDragGesture(visibleCountDownState: MutableState<Boolean>) {
    detectDragGestures(onDrag = LineUpLayoutToggleLambda(visibleCountDownState))
}
