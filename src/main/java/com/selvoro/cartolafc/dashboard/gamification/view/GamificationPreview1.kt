package com.selvoro.cartolafc.dashboard.gamification.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview(showBackground = true)
@Composable
fun GamificationPreview() {
    ElravexTheme {
        // Wrapped in ElravexTheme so the MaterialTheme colors the layout reads resolve.
        GamificationLayout()
    }
}
