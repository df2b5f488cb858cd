/*
 * Draws a dashboard card for one video from the fields of a DashboardVideoItemViewModel: a centred
 * heading, a thumbnail with a duration badge, a title row, a tag and share row, and a "see more"
 * button. The composable holds no state; it reads the view model and hands user taps back through
 * three callbacks. Play receives the video id, duration and experiment, share receives the share
 * URL, and the button callback takes no arguments. Every parameter has a default, so VideoPreview
 * can render the card with no arguments.
 */
package com.selvoro.cartolafc.dashboard.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles
import app.experiments.GloboABChosenExperiment as ChosenExperiment

/**
 * The callbacks default to empty lambdas, so a caller that leaves any of them out gets a card
 * whose taps do nothing.
 */
@Composable
fun DashboardSingleVideoLayout(
    title: String = "VÍDEO NOVO NO ELRAVEX",
    viewModel: DashboardVideoItemViewModel =
        DashboardVideoItemViewModel(
            "url",
            shareUrl = "https://videos.example/video/12057477",
            videoId = 12057477,
            tagText = "NOVO",
            duration = "17:32",
            videoTitle = "Aniversariante do dia, Fulano dá de presente a sua escalação pra 25ª rodada do Elravex",
            experimentVideoRecommendation = ChosenExperiment("", "", "", ""),
        ),
    seeMoreButtonLabel: String? = "VER MAIS VÍDEOS DO ELRAVEX",
    onClickPlay: ((videoId: Int, duration: String, experiment: ChosenExperiment?) -> Unit) = { _, _, _ -> },
    onClickShare: (shareUrl: String) -> Unit = {},
    onClickSeeMoreVideos: () -> Unit = {},
) {
    // The vertical padding sits inside the background, so the 24dp above and below the content
    // takes the theme background colour.
    Column(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(vertical = 24.dp),
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp).align(Alignment.CenterHorizontally),
            color = MaterialTheme.colors.primary,
            fontSize = 14.sp,
            style = TextStyles.PrimaryStyle,
        )
        // The Box stacks the duration badge on top of the thumbnail, so the badge can be pinned to
        // the image's corner.
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The thumbnail has a null content description. Because padding comes before clickable
            // in the chain, the top 16dp is outside the tap area, and only the image itself starts
            // playback.
            ElravexImageFromUrl(
                viewModel.imageUrl,
                null,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .clickable {
                            // Tapping the thumbnail passes the video id together with the
                            // duration and the experiment from the view model.
                            onClickPlay(
                                viewModel.videoId,
                                viewModel.duration,
                                viewModel.experimentVideoRecommendation,
                            )
                        },
                contentScale = ContentScale.FillWidth,
            )
            // Padding comes before background here, so the 16dp end and bottom gap is transparent
            // space between the navy badge and the image's corner. The 20dp minimum keeps the
            // badge visible even when the duration text is very short.
            Row(
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 16.dp, bottom = 16.dp)
                    .defaultMinSize(minWidth = 20.dp, minHeight = 20.dp)
                    .background(Colors.Navy, RoundedCornerShape(5.dp)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The play icon has no end padding. The 4dp gap between the icon and the duration
                // comes from the text's own padding on all sides.
                ElravexImage(
                    com.selvoro.video.player.R.drawable.icon_play,
                    null,
                    modifier = Modifier.padding(start = 4.dp, top = 4.dp, bottom = 4.dp),
                )

                Text(
                    modifier = Modifier.padding(4.dp),
                    text = viewModel.duration,
                    color = Colors.White,
                    fontSize = 10.sp,
                    style = TextStyles.PrimaryStyle,
                )
            }
        }
        // This row and the one below share the surface colour, so together they read as one panel
        // under the thumbnail.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.surface)
                    .padding(horizontal = 16.dp, vertical = 26.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ElravexImage(
                resourceId = R.drawable.ic_elravex_black_xl,
                contentDescription = "ícone redondo de uma elravex preta em um fundo laranja",
            )
            // The title is capped at four lines. No overflow mode is set, so text past the fourth
            // line is simply cut off.
            Text(
                modifier =
                    Modifier
                        .padding(start = 12.dp),
                text = viewModel.videoTitle,
                color = MaterialTheme.colors.primary,
                fontSize = 13.sp,
                style = TextStyles.PrimaryStyle,
                maxLines = 4,
            )
        }
        Row(
            modifier =
                Modifier
                    .background(MaterialTheme.colors.surface)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The tag indicator is drawn only when tagText is non-null. With no tag, the row
            // starts with the spacer.
            viewModel.tagText?.let {
                UptrendIndicator(text = it)
            }
            // The weighted spacer takes all the width left in the row. This keeps the share
            // control at the right edge whether or not a tag is present.
            Spacer(modifier = Modifier.weight(1f))
            // The share control appears only when shareUrl is non-null. The lambda captures that
            // non-null value, so onClickShare always receives a String.
            viewModel.shareUrl?.let { shareUrl ->
                Row(
                    Modifier.clickable { onClickShare(shareUrl) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "Compartilhar",
                        color = MaterialTheme.colors.secondary,
                        fontSize = 12.sp,
                        style = TextStyles.PrimaryStyle,
                    )
                    // The icon is tinted with the same secondary colour as the "Compartilhar"
                    // text, so the label and icon look like one link.
                    ElravexImage(
                        resourceId = R.drawable.share,
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(MaterialTheme.colors.secondary),
                        modifier = Modifier.padding(start = 8.dp),
                    )
                }
            }
        }
        // A null label falls back to the same text as the parameter's default. Passing null
        // explicitly and omitting the argument therefore both show "VER MAIS VÍDEOS DO ELRAVEX".
        ElravexButton(
            seeMoreButtonLabel ?: "VER MAIS VÍDEOS DO ELRAVEX",
            { onClickSeeMoreVideos() },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 16.dp,
                    ),
            colors = ButtonColorEnum.WHITE,
        )
    }
}

/**
 * The layout is wrapped in ElravexTheme so that MaterialTheme.colors resolve to the app's palette
 * in the preview.
 */
@Composable
fun VideoPreview() {
    ElravexTheme {
        DashboardSingleVideoLayout()
    }
}
