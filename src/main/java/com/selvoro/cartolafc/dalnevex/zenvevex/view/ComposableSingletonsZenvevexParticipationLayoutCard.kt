package com.selvoro.cartolafc.dalnevex.zenvevex.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.selvoro.cartolafc.zenvevex.view.MyTopAthletesCards

/**
 * Composable content that shows the participation card with sample data, flipped around the Y axis.
 */
internal val zenvevexParticipationLayoutCardContent: @Composable () -> Unit = {
    ZenvevexParticipationBackLayoutCard(
        Modifier.graphicsLayer { rotationY = 180.0f }, MyTopAthletesCards.ZenvevexParticipationData(
            teamName = "Meu nome",
            managerName = "ola",
            overallPosition = "15432",
            bestPosition = "51561",
            numbersOfCompetitions = "15",
            roundsPlayed = "30",
            friendsCount = "3"
        )
    )
}
