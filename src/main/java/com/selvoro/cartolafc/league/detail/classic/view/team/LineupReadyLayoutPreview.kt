package com.selvoro.cartolafc.league.detail.classic.view.team

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview
@Composable
fun LineupReadyLayoutPreview() {
    // Wrapped in ElravexTheme so the preview renders under the app theme.
    ElravexTheme {
        LineupReadyLayout()
    }
}
