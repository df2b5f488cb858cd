/*
 * Renders a 2023 highlights item by passing its fields to the shared MyHighlightsCard composable,
 * so the layout itself lives in one place.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyThree

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvoro.cartolafc.zenvevex.view.MyHighlightsCard
import com.selvoro.cartolafc.zenvevex.view.SuperCardItem

/**
 * The 2023 season highlights card, the same sections as 2022's.
 */
@Composable
fun MyHighlights2023CardLayout(modifier: Modifier = Modifier, myHighlights: SuperCardItem.MyHighlights2023) {
    with(myHighlights) {
        // The arguments are positional, so their order must match MyHighlightsCard's parameters;
        // swapping two String fields would still compile.
        MyHighlightsCard(modifier, teamName, playerName, totalScore, patrimony, highestScore, highestScoreRound, bestValuation, bestValuationRound, rankingName, rankingMonth)
    }
}
