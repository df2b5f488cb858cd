package com.selvoro.cartolafc.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview
@Composable
private fun DashboardPreview() {
    // ElravexTheme wraps the preview so the theme's colors and text styles apply.
    ElravexTheme {
        DashboardLayout()
    }
}
