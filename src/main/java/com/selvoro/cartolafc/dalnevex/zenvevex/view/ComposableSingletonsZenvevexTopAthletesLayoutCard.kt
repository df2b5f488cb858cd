package com.selvoro.cartolafc.dalnevex.zenvevex.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Composable content that shows the front face of the top athletes card.
 */
internal val zenveVexTopAthletesFrontLayoutCardContent: @Composable () -> Unit = {
    ZenveVexTopAthletesFrontLayoutCard()
}

/**
 * Composable content that shows the back face of the top athletes card, flipped around the Y axis.
 */
internal val zenvevexTopAthletesBackLayoutCardContent: @Composable () -> Unit = {
    ZenvevexTopAthletesBackLayoutCard(
        Modifier.graphicsLayer { rotationY = 180.0f }
    )
}
