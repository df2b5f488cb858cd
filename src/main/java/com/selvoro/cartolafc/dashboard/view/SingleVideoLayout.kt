/*
 * Renders one video card as a vertical column: a centered title, a tappable thumbnail with a small
 * label drawn over its bottom-right corner, a headline row, a row with an optional tag and an
 * optional share action, and a full-width button. All content comes from the VideoItem passed as
 * viewModel. The composable keeps no state and only forwards taps to its three callbacks. Every
 * parameter has a default, so the preview can call it with no arguments.
 */
package com.selvoro.cartolafc.dashboard.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.Button
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.ThemeAccentColors
import com.selvoro.video.player.R
import model.Parallax

/**
 * The callbacks default to no-ops, so any callback a caller leaves out makes its tap do nothing.
 * When seeMoreButtonLabel is null, the button falls back to the same text as the default.
 */
@Composable
fun SingleVideoLayout(
    title: String = "VÍDEO NOVO NO ELRAVEX",
    viewModel: VideoItem = VideoItem(
        "url",
        "https://videos.example/video/12057477",
        12057477,
        "NOVO",
        "17:32",
        "Aniversariante do dia, Fulano dá de presente a sua escalação pra 25ª rodada do Elravex",
        Parallax("", "", "", "")
    ),
    seeMoreButtonLabel: String? = "VER MAIS VÍDEOS DO ELRAVEX",
    onClickPlay: (videoId: Int, title: String, parallax: Parallax?) -> Unit = { _, _, _ -> },
    onClickShare: (postId: String) -> Unit = {},
    onClickSeeMoreVideos: () -> Unit = {}
) {
    // The column fills the width on the primary color, with 24dp above and below. The lower rows
    // paint their own onBackground color on top of that.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.primary)
            .padding(vertical = 24.dp)
    ) {
        Text(
            text = title,
            color = MaterialTheme.colors.surface,
            fontSize = 14.sp,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .align(Alignment.CenterHorizontally),
            style = ElravexTypography.textStyle,
        )
        //Video Player
        Box(Modifier.fillMaxWidth()) {
            // The image fills the width and scales to it, with 16dp top padding separating it from
            // the title. Tapping it calls onClickPlay with the item's videoId, title and parallax,
            // in that order.
            ElravexImage(
                url = viewModel.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .clickable {
                        onClickPlay(viewModel.videoId, viewModel.title, viewModel.parallax)
                    },
                contentScale = ContentScale.FillWidth
            )
            // The label is declared after the image inside the Box, so it is drawn on top of it.
            // It is pinned BottomEnd with 16dp inset, a fixed 20dp height and a rounded overlay
            // background.
            Row(
                modifier = Modifier
                    .padding(end = 16.dp, bottom = 16.dp)
                    .height(20.dp)
                    .background(
                        color = ThemeAccentColors.overlayBackground,
                        shape = RoundedCornerShape(5.dp)
                    )
                    .align(Alignment.BottomEnd),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // TODO Retirar com.selvoro.video.player
                ElravexImage(
                    resId = R.drawable.icon_play,
                    contentDescription = null,
                    modifier = Modifier.padding(start = 4.dp, top = 4.dp, bottom = 4.dp)
                )
                // The label shows viewModel.title, the same value that onClickPlay receives.
                Text(
                    text = viewModel.title,
                    modifier = Modifier.padding(4.dp),
                    color = ThemeAccentColors.overlayContent,
                    fontSize = 10.sp,
                    style = ElravexTypography.textStyle
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.onBackground)
                .padding(horizontal = 16.dp, vertical = 26.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ElravexImage(
                resId = com.selvoro.cartolafc.R.drawable.ic_elravex_black_xl,
                contentDescription = "ícone redondo de uma elravex preta em um fundo laranja"
            )
            // The headline is capped at maxLines = 4, so longer text is cut off rather than
            // growing the row.
            Text(
                text = viewModel.headline,
                modifier = Modifier.padding(start = 12.dp),
                color = MaterialTheme.colors.surface,
                fontSize = 13.sp,
                maxLines = 4,
                style = ElravexTypography.textStyle
            )
        }

        // This row has no top padding and uses the same onBackground color as the headline row, so
        // the two read as one continuous block.
        Row(
            modifier = Modifier
                .background(MaterialTheme.colors.onBackground)
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tag and shareUrl are nullable, and each is rendered only when it is non-null. If
            // both are null, the row is just padding.
            viewModel.tag?.let { tag ->
                VideoTag(tag)
            }
            // The weighted Spacer takes all leftover width, which keeps the share action at the
            // end even when there is no tag.
            Spacer(modifier = Modifier.weight(1f))
            // Making the whole inner Row clickable turns the text and the icon into one tap target
            // that passes shareUrl to onClickShare.
            viewModel.shareUrl?.let { shareUrl ->
                Row(
                    modifier = Modifier.clickable { onClickShare(shareUrl) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Compartilhar",
                        color = MaterialTheme.colors.error,
                        fontSize = 12.sp,
                        style = ElravexTypography.textStyle
                    )
                    // The icon is tinted with the error color so it matches the "Compartilhar"
                    // text beside it.
                    ElravexImage(
                        resId = R.drawable.share_24px,
                        contentDescription = null,
                        modifier = Modifier.padding(start = 8.dp),
                        colorFilter = ColorFilter.tint(MaterialTheme.colors.error)
                    )
                }
            }
        }
        // The button has no bottom padding of its own, so the column's 24dp vertical padding
        // provides the space below it.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            text = seeMoreButtonLabel ?: "VER MAIS VÍDEOS DO ELRAVEX",
            color = ButtonColorEnum.WHITE,
            onClick = {
                onClickSeeMoreVideos()
            }
        )
    }
}

/**
 * The preview renders the card with all defaults inside ElravexTheme.
 */
@Preview
@Composable
private fun VideoPreview() {
    ElravexTheme {
        SingleVideoLayout()
    }
}
