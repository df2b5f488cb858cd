package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Composable
private fun DefaultPreview() {
    // Card24HAsset renders inside ElravexTheme, so its theme lookups resolve against that theme.
    ElravexTheme() {
        Card24HAsset()
    }
}
