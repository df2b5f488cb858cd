package com.selvoro.cartolafc.lineupview.gamification.news.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

/**
 * IDE preview on a background, wrapped in ElravexTheme so the Card is themed.
 */
@Preview(showBackground = true)
@Composable
private fun LineUpGamificationNewsPreview() {
    ElravexTheme {
        LineUpGamificationNewsLayout(
            modifier = Modifier
        )
    }
}
