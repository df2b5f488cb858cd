package com.selvoro.cartolafc.dalnevex.zenvevex.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.selvoro.cartolafc.zenvevex.view.MyTopAthletesCards

/**
 * Composable content that shows the participation card with sample data, flipped around the Y axis.
 */
internal val zenvevexParticipationLayoutCardContent: @Composable () -> Unit = {
    ZenvevexParticipationLayoutCard(
        Modifier.graphicsLayer { rotationY = 180.0f }, MyTopAthletesCards.ZenvevexParticipationData(
            teamShield = "ola",
            teamName = "Meu nome",
            freeTeams = "15432",
            totalTeams = "51561",
            totalCaptainSuper = "15",
            freeCaptainSuper = "30",
            freeCaptainAvailable = "3"
        )
    )
}
