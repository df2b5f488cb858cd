/*
 * Draws a clickable teal surface around the shared beta-label row, calling onClick on each tap.
 */
package com.selvoro.cartolafc.league.detail.classic.lineupstatus.beta.view

import androidx.compose.foundation.clickable
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvoro.cartolafc.ui.theme.Colors

@Composable
fun BetaLabelLayout(onClick: () -> Unit = {}) {
    // Reuses the singleton row so preview and app match.
    Surface(
            modifier = Modifier.clickable { onClick() },
            color = Colors.Teal,
            content = ComposableSingletonsBetaLabelLayout.lambda1
    )
}
