/*
 * Renders a Compose player screen for content the user may not watch. A 16:9 thumbnail is loaded
 * through Coil with a ThumbnailTransformation and dimmed on a black background. The caller-owned
 * isLoadingDelay flag decides what sits over it: a placeholder, or a back button, lock icon,
 * title, subtitle and plans button. A preview feeds the screen a remembered false flag and no-op
 * callbacks.
 */
package com.selvoro.videocontent.component.player

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.selvoro.videocontent.R
import transformation.ThumbnailTransformation

/**
 * Reads isLoadingDelay.value during composition, so when the caller changes that state this screen
 * recomposes and swaps overlay and placeholder.
 */
@Composable
fun UserNotAuthorizedScreen(
    thumbnailUrl: String,
    isInPictureInPictureMode: Boolean,
    onBackArrowClick: () -> Unit,
    context: Context,
    isLoadingDelay: MutableState<Boolean>,
    knowPlansClick: () -> Unit,
    color: String
) {
    // The thumbnail is declared first, so everything after it is drawn on top of it, centred.
    Box(
        modifier = Modifier.background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        // Dimmed thumbnail shown behind the lock overlay
        Image(
            painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(
                        data = thumbnailUrl
                    )
                    .transformations(
                        transformations = listOf(
                            ThumbnailTransformation(context)
                        )
                    )
                    .build()
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ratio = 16.0f / 9.0f)
                .alpha(
                    alpha = 0.3F
                )
        )
        // False shows the lock overlay and true shows the placeholder; the thumbnail stays
        // underneath in both cases.
        if (!isLoadingDelay.value) {
            // The inner Box stacks the back-arrow row and the full-size column, so the arrow stays
            // at the top-left while the lock content is centred.
            Box {
                Row(
                    modifier = Modifier
                        .padding(
                            all = 8.dp
                        )
                ) {
                    ArrowBackButton(
                        onBackArrowClick = onBackArrowClick
                    )
                }
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The drawable and the content description are passed as resource ids.
                    SetIcon(imageId = R.drawable.ic_baseline_lock, contentDescription = R.string.icon_block_player)
                    // Title and subtitle both receive the picture-in-picture flag along with their
                    // string resource.
                    SetTextTitle(
                        isInPictureInPictureMode,
                        text = R.string.content_exclusive_player
                    )
                    SetTextSubTitle(
                        isInPictureInPictureMode,
                        text = R.string.subscribe_now
                    )
                    // The size is given as plain floats, and the color string is forwarded
                    // unchanged.
                    DefaultButton(
                        text = R.string.know_plans,
                        width = 175f,
                        height = 40f,
                        click = knowPlansClick,
                        color = color
                    )
                }
            }
        } else {
            PlayerPlaceHolder(background = Color.White)
        }
    }
}

@Preview
@Composable
private fun PreviewExclusiveContentScreen() {
    val context = LocalContext.current
    // Remember keeps one state object across recompositions. Starting at false lets the preview
    // show the lock overlay.
    val isLoadingDelay = remember {
        mutableStateOf(false)
    }

    // The preview sets the picture-in-picture flag to true.
    UserNotAuthorizedScreen(
        thumbnailUrl = "https://cdn.example/video/427x240/thumbnail.jpg",
        isInPictureInPictureMode = true,
        onBackArrowClick = {},
        context = context,
        isLoadingDelay = isLoadingDelay,
        knowPlansClick = {},
        color = ""
    )
}
