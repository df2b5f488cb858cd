package com.selvoro.cartolafc.lineupview.gamification.news.view

import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shows NewsContent inside a Card, which receives the caller's modifier.
 */
@Composable
fun LineUpGamificationNewsLayout(
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier,
        content = {
            NewsContent()
        },
    )
}
