package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

// Offsets the placeable so it stays centered in the swapped bounds
internal class VerticalPlacement(private val placeable: Placeable) : Function1<PlacementScope, Unit> {
    override fun invoke(scope: PlacementScope) {
        with(scope) {
            // For a 200×40 placeable in 40×200 bounds, x = -80 and y = 80, so both centers meet at
            // (20,100).
            placeable.place(
                x = -(placeable.width / 2 - placeable.height / 2),
                y = -(placeable.height / 2 - placeable.width / 2)
            )
        }
    }
}
