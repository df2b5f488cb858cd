/*
 * Shows the screen a video player displays while its media plays on a Chromecast device, as
 * Compose UI. CastScreen draws a dimmed 16:9 thumbnail and lays controls over it: a back button at
 * the top left, a cast button at the top right, and a centred column holding status text and a
 * play/pause control. The screen holds no state of its own. The caller supplies the playing and
 * loading flags, and every tap goes back through a callback. CastMediaControl sends its callback
 * the current playing value, so the caller decides the next state.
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
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.selvoro.videocontent.R.drawable as DrawableIds
import com.selvoro.videocontent.R.string as ResourceIds
import transformation.ThumbnailTransformation

/**
 * The click callback gets the state from before the tap, not the new state. For example, tapping
 * while playing is true passes true, and the caller should then pause. The icon and its content
 * description both follow the same flag.
 */
@Composable
fun CastMediaControl(
    playing: Boolean,
    click: (Boolean) -> Unit
) {
    Row {
        IconButton(
            onClick = { click(playing) },
        ) {
            Image(
                painter = painterResource(
                    if (playing) {
                        DrawableIds.ic_baseline_pause_24
                    } else {
                        DrawableIds.ic_baseline_play_arrow_24
                    }
                ),
                contentDescription = if (playing) {
                    "ícone de pause do chromecast"
                } else {
                    "ícone de play do chromecast"
                },
                modifier = Modifier
                    .size(32.dp),
                colorFilter = ColorFilter.tint(Color.White, blendMode = BlendMode.SrcIn)
            )
        }
    }
}

@Composable
fun CastScreen(
    thumbnailUrl: String,
    onBackArrowClick: () -> Unit,
    context: Context,
    isLoadingDelay: Boolean,
    onCastIconClick: () -> Unit,
    isPlaying: Boolean,
    onPlayPauseClick: (Boolean) -> Unit
) {
    Box(
        modifier = Modifier.background(Color.Black),
        contentAlignment = Alignment.Center,
    ) {
        // The alpha of 0.3 dims the thumbnail so the white controls stay readable. The request
        // builder uses the composition's LocalContext, while ThumbnailTransformation uses the
        // context passed in by the caller.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(thumbnailUrl)
                    .transformations(ThumbnailTransformation(context))
                    .build()
            ), contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .alpha(0.3f)
        )

        Box {
            // No alignment is set on this Row, so it takes the Box default of top-start and places
            // the back arrow in the top-left corner.
            Row(
                modifier = Modifier.padding(8.dp),
            ) {
                ArrowBackButton(onBackArrowClick)
            }

            // This inner Box stacks the cast button and the centred column. Because the column
            // fills the whole Box, its content is centred over the thumbnail and does not shift
            // with the button row.
            Box {
                Row(
                    modifier = Modifier.padding(8.dp).align(Alignment.TopEnd),
                ) {
                    ChromeCastButton({ onCastIconClick() }, isLoadingDelay)
                }

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The retry icon appears only while isLoadingDelay is true. Otherwise the
                    // column starts directly with the title text.
                    if (isLoadingDelay) {
                        SetCircleIcon(
                            imageId = DrawableIds.ic_baseline_try_again,
                            contentDescription = ResourceIds.icon_block_player,
                        )
                    }

                    SetTextTitle(
                        isInPictureInPictureMode = false,
                        text = if (!isLoadingDelay) ResourceIds.chromecast_connecting_text else ResourceIds.chromecast_connected_text
                    )
                    CastMediaControl(isPlaying, onPlayPauseClick)
                }
            }
        }
    }
}

@Preview(showBackground = true, name = "Tela de chromecast", widthDp = 640, heightDp = 360)
@Composable
fun PreviewCastContentScreen() {
    // The preview keeps its playing state locally so the control can be tried interactively.
    // Storing !it flips the state on each tap: playing starts false, a tap passes false, and
    // playing becomes true, which switches the icon to pause.
    var playing by remember { mutableStateOf(false) }
    val context = LocalContext.current

    CastScreen(
        "https://images.example/427x240/video/9414322",
        onBackArrowClick = {},
        context,
        isLoadingDelay = false,
        onCastIconClick = {},
        isPlaying = playing,
        onPlayPauseClick = {
            playing = !it
        }
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewMediaControl() {
    // With playing set to true, this preview renders the pause icon.
    CastMediaControl(
        playing = true,
        click = {}
    )
}
