/*
 * Renders GenericErrorScreen with fixed sample values and no-op callbacks in picture-in-picture
 * mode, so the retry button is hidden.
 */
package com.selvoro.videocontent.component.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

@Composable
fun PreviewGenericErrorScreen() {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The flag starts false, so the error overlay shows rather than the placeholder.
    val isLoadingDelay = remember { mutableStateOf(false) }

    return GenericErrorScreen(
        thumbnailUrl = "https://cdn.example/427x240/thumbnail.jpg",
        isInPictureInPictureMode = true,
        { },
        { },
        context = context,
        coroutineScope = coroutineScope,
        isLoadingDelay = isLoadingDelay,
        color = ""
    )
}
