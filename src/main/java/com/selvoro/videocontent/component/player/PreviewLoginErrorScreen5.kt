/*
 * Renders LoginRequiredScreen in picture-in-picture mode with the loading flag set to false, so
 * the prompt and buttons show instead of the placeholder. Every click handler is a no-op object
 * from this package.
 */
package com.selvoro.videocontent.component.player

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

internal class PreviewLoginErrorScreen5 {
    @Composable
    operator fun invoke() {
        val context: Context = LocalContext.current
        // remember keeps the same MutableState across recompositions, so the screen keeps reading
        // one stable flag.
        val isLoadingDelay = remember { mutableStateOf(false) }

        LoginRequiredScreen(
            thumbnailUrl =
                "https://cdn.example/" +
                    "427x240/video/thumbnail.jpg",
            isInPictureInPictureMode = true,
            onBackArrowClick = PreviewLoginErrorScreen1,
            context,
            isLoadingDelay,
            loginClick = PreviewLoginErrorScreen3,
            helpClick = PreviewLoginErrorScreen4,
            color = "",
        )
    }
}
