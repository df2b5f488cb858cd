/*
 * Draws the player's login-required state: a dimmed 16:9 thumbnail with either a login prompt or a
 * placeholder over it. LoginRequiredScreen loads the thumbnail through Coil with
 * ThumbnailTransformation, then reads isLoadingDelay to choose what goes on top. While the flag is
 * false it shows a back-arrow row and a centered column of icon, title, subtitle and a login/help
 * button row. While the flag is true it shows PlayerPlaceHolder instead. Every click is passed
 * back to the caller through the lambdas it receives.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.selvoro.videocontent.R.drawable as DrawableIds
import com.selvoro.videocontent.R.string as ResourceIds
import transformation.ThumbnailTransformation

@Composable
fun LoginRequiredScreen(
    thumbnailUrl: String,
    isInPictureInPictureMode: Boolean,
    onBackArrowClick: () -> Unit,
    context: Context,
    isLoadingDelay: MutableState<Boolean>,
    loginClick: () -> Unit,
    helpClick: () -> Unit,
    color: String,
) {
    // Center alignment places the thumbnail and the chosen overlay in the middle of the black box.
    Box(
        modifier =
            Modifier.background(
                Color.Black,
                RectangleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The image request is built from LocalContext, while ThumbnailTransformation receives the
        // context the caller passed in.
        val request =
            ImageRequest.Builder(LocalContext.current)
                .data(thumbnailUrl)
                .transformations(
                    ThumbnailTransformation(context),
                ).build()

        // The width fills the parent and aspectRatio(16 / 9f) sets the height, so a width of 360
        // dp gives a height of 202.5 dp. Alpha 0.3 dims the thumbnail under the overlay, and the
        // thumbnail is drawn in both branches below.
        Image(
            painter =
                rememberAsyncImagePainter(
                    request,
                ),
            contentDescription = null,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(16 / 9f)
                    .alpha(0.3f),
        )

        // Reading the state's value during composition makes this branch recompose when the caller
        // changes isLoadingDelay. A value of false shows the login prompt and a value of true
        // shows the placeholder.
        if (!isLoadingDelay.value) {
            Box {
                Row(
                    modifier =
                        Modifier
                            .padding(8.dp),
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The back arrow sits in its own padded row at the top start. The full-size
                    // column is drawn after this row, so it is layered above it in the Box.
                    ArrowBackButton(
                        onBackArrowClick,
                    )
                }

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    SetIcon(
                        DrawableIds.ic_baseline_vector_user,
                        ResourceIds.icon_block_player,
                    )

                    // The title and subtitle both receive the picture-in-picture flag along with
                    // their string resources.
                    SetTextTitle(
                        isInPictureInPictureMode,
                        ResourceIds.title_login_required,
                    )

                    SetTextSubTitle(
                        isInPictureInPictureMode,
                        ResourceIds.subtitle_login_required,
                    )

                    // This row has no width modifier, so it is only as wide as its two buttons.
                    Row(
                        modifier =
                            Modifier.background(
                                Color.Transparent,
                                RectangleShape,
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // The login button receives the caller's color string and calls
                        // loginClick, and the outlined help button calls helpClick.
                        DefaultButton(ResourceIds.login_text, 145f + 8f, 35f, color, loginClick)
                        OutlineButton(ResourceIds.help_button_text, 35f, 82f, helpClick)
                    }
                }
            }
        } else {
            // PlayerPlaceHolder is given a transparent color, and the dimmed thumbnail above is
            // still drawn in this branch.
            PlayerPlaceHolder(Color.Transparent)
        }
    }
}
