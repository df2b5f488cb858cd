package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.ui.layout.Placeable

internal class VerticalPlaceLambda(
    private val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {
    /**
     * For a 200 by 40 child in a 40 by 200 layout: x = -80 and y = 80. The child's center, at (20,
     * 100), then matches the layout's center.
     */
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Shift so the content stays centered after width and height are swapped
        val halfWidth = placeable.width / 2
        // Integer halves truncate, so an odd side can leave the center off by one pixel.
        val halfHeight = placeable.height / 2
        val x = -(halfWidth - halfHeight)
        val y = -(halfHeight - halfWidth)
        with(placementScope) { placeable.place(x, y) }
    }
}
