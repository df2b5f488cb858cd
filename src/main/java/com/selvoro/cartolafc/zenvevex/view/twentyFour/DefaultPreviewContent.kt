package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.ElravexTheme

/**
 * Wraps the placeholder text in ElravexTheme so previews get the app's colors and typography.
 */
class DefaultPreviewContent {
    @Composable
    operator fun invoke(): Unit = ElravexTheme {
        Text(text = "Preview")
    }
}
