/*
 * Draws a video player's error state: a dimmed 16:9 thumbnail with either a back arrow, a failure
 * message and a retry button, or a black placeholder on top. The caller owns the isLoadingDelay
 * flag and the coroutine scope. Tapping retry sets the flag, which swaps the error overlay for the
 * placeholder. It then waits two seconds, clears the flag and calls onRefreshClick.
 * Picture-in-picture mode shrinks the text and hides the retry button.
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.selvoro.videocontent.R.drawable as DrawableIds
import com.selvoro.videocontent.R.string as ResourceIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import transformation.ThumbnailTransformation

/**
 * Because the flag comes from the caller, it lives across recompositions and the caller sees it;
 * color is only passed on to DefaultButton.
 */
@Composable
internal fun GenericErrorScreen(
    thumbnailUrl: String,
    isInPictureInPictureMode: Boolean,
    onRefreshClick: () -> Unit,
    onBackArrowClick: () -> Unit,
    context: Context,
    coroutineScope: CoroutineScope,
    isLoadingDelay: MutableState<Boolean>,
    color: String
) {
    // The outer Box wraps its content, so the thumbnail's size sets the size of the whole screen.
    Box(
        modifier = Modifier
            .background(color = Color.DarkGray, shape = RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // Coil loads the thumbnail with ThumbnailTransformation applied. Width fills the box and
        // height follows from 16:9, so a 360dp width gives about 202.5dp. The image is drawn at
        // 30% opacity over the dark gray background.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(data = thumbnailUrl)
                    .transformations(ThumbnailTransformation(context))
                    .build()
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .aspectRatio(16f / 9f)
                .alpha(0.3f),
        )
        // While the flag is true, the whole overlay, back arrow and retry button included, is
        // replaced by the placeholder, so no second retry can be tapped during the delay.
        if (!isLoadingDelay.value) {
            // The Row and the Column are both children of this Box. The Column fills it, so its
            // centered content sits mid-screen while the arrow stays at the top left.
            Box(contentAlignment = Alignment.TopStart) {
                Row(
                    modifier = Modifier.padding(8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The back arrow's accessibility label is the error dialog's close string.
                    IconButton(
                        onClick = { onBackArrowClick() },
                        content = {
                            Icon(
                                imageVector = Icons.Default.KeyboardArrowLeft,
                                contentDescription = stringResource(
                                    id = ResourceIds.error_dialog_button_close
                                ),
                                tint = Color.White
                            )
                        }
                    )
                }
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    SetCircleIcon(
                        imageId = DrawableIds.ic_baseline_try_again,
                        contentDescription = ResourceIds.icon_block_player
                    )
                    // Text sizes step down by 2sp in picture-in-picture mode: 16 to 14 here and 14
                    // to 12 below.
                    Text(
                        text = "Falha no Carregamento",
                        modifier = Modifier
                            .wrapContentWidth(align = Alignment.CenterHorizontally)
                            .padding(top = 8.dp),
                        color = Color.White,
                        fontSize = if (isInPictureInPictureMode) 14.sp else 16.sp,
                        fontWeight = FontWeight.Light,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = stringResource(id = ResourceIds.generic_error_player),
                        modifier = Modifier
                            .wrapContentWidth(align = Alignment.CenterHorizontally)
                            .padding(bottom = 16.dp),
                        color = Color.White,
                        fontSize = if (isInPictureInPictureMode) 12.sp else 14.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                    // In picture-in-picture mode only the message is shown, with no retry button.
                    if (!isInPictureInPictureMode) {
                        DefaultButton(
                            text = ResourceIds.try_again_player,
                            width = 175f,
                            height = 40f,
                            color = color,
                            click = {
                                // Show the loading placeholder for two seconds before retrying
                                coroutineScope.launch {
                                    isLoadingDelay.value = true
                                    delay(2_000)
                                    isLoadingDelay.value = false
                                    // The refresh runs only after the flag is cleared. If the
                                    // scope is cancelled during the delay, the flag stays true and
                                    // onRefreshClick is never called.
                                    onRefreshClick()
                                }
                            }
                        )
                    }
                }
            }
        } else {
            // The placeholder is drawn on top of the dimmed thumbnail, which stays visible behind
            // it.
            PlayerPlaceHolder(Color.Black)
        }
    }
}
