package com.selvoro.cartolafc.dashboard.gameover.worldcup

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

import com.selvoro.cartolafc.ui.theme.AppTheme

class GameOverWorldCupComposeView(context: Context) : AbstractComposeView(context) {

    @Composable
    override fun Content() {
        // The layout always renders inside AppTheme, and both of its arguments keep their defaults.
        AppTheme {
            GameOverWorldCupLayout()
        }
    }
}
