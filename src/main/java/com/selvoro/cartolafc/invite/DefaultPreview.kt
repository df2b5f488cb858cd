package com.selvoro.cartolafc.invite

import com.selvoro.cartolafc.ui.theme.ElravexTheme
import androidx.compose.runtime.Composable

@Composable
fun InviteActivity.DefaultPreview() {
    // Wrapping in ElravexTheme makes the preview draw with the app's theme.
    ElravexTheme {
        DefaultPreviewContent()
    }
}
