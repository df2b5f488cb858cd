package com.selvoro.cartolafc.league.detail.classic.lineupstatus.beta.view

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.ElravexTheme

/**
 * Design-time preview that renders the label inside ElravexTheme.
 */
@Composable
fun BetaLabelLayoutPreview() {
    ElravexTheme(content = ComposableSingletonsBetaLabelLayout.lambda2)
}
