package com.selvoro.cartolafc.dalnevex.zenvevex.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Composable content that shows the front face of the highlight card.
 */
internal val zenveVexHighlightFrontLayoutCardContent: @Composable () -> Unit = {
    ZenveVexHighlightFrontLayoutCard()
}

/**
 * Composable content that shows the back face of the highlight card, flipped around the Y axis.
 */
internal val zenvevexHighlightBackLayoutCardContent: @Composable () -> Unit = {
    ZenvevexHighlightBackLayoutCard(
        Modifier.graphicsLayer { rotationY = 180.0f }
    )
}
