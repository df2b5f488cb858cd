/*
 * Shows the World Cup game-over layout inside the app theme for the design-time preview, with no
 * callbacks passed.
 */
package com.selvoro.cartolafc.dashboard.gameover.worldcup

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.selvoro.cartolafc.ui.theme.ThemeProvider

@Preview
@Composable
private fun DefaultPreview() {
    ThemeProvider {
        GameOverWorldCupLayout()
    }
}
