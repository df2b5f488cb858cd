/*
 * Previews the round overview layout inside ElravexTheme, using the layout's default sample
 * content and no-op callbacks.
 */
package com.selvoro.cartolafc.league.detail.classic.roundoverview.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview
@Composable
private fun DarkPreview() {
    ElravexTheme {
        RoundOverviewLayout()
    }
}
