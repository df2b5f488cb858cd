/*
 * Renders a horizontally scrolling strip of video cards for the clubs comparison screen. Each card
 * shows a thumbnail darkened toward its bottom, a play icon with the duration over that darkened
 * part, and a title of up to two lines. ClubsComparisonVideoTrackLayout builds one
 * ClubsComparisonVideoTrackItemLayout per list entry and passes its own click callback down
 * unchanged. A tap reports the video's id and the card's position to that callback.
 */
package com.selvoro.cartolafc.videos.clubscomparison.view.track

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexIcon
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Slate
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.selvoro.cartolafc.ui.theme.White
import com.selvoro.cartolafc.videos.clubscomparison.view.ClubsComparisonVideoViewModel

@Composable
fun ClubsComparisonVideoTrackItemLayout(
    onClickItem: (Int, Int) -> Unit,
    index: Int,
    viewModel: ClubsComparisonVideoViewModel
) {
    // The card is a fixed 234 by 234 dp square, so the image and title share that space and cannot
    // make the card grow.
    Column(
        modifier = Modifier
            .size(234.dp)
            .clickable {
                // The callback's first argument is the video id and the second is the list
                // position, so callers must read them in that order.
                onClickItem.invoke(viewModel.videoId, index)
            }
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            ElravexImage(
                url = viewModel.imageUrl,
                contentDescription = "",
                modifier = Modifier.fillMaxWidth()
                    .drawWithCache {
                        // The gradient covers only the lower half. For an image drawn 200 px tall,
                        // it runs from y=100 (transparent) to y=200 (Slate), so the top half is
                        // left as is.
                        val gradient = Brush.verticalGradient(
                            colors = listOf(Color.Transparent, Slate),
                            startY = size.height / 2,
                            endY = size.height
                        )
                        // The image is drawn first and the rectangle after it. Swapping the two
                        // calls would paint the image over the gradient.
                        onDrawWithContent {
                            drawContent()
                            drawRect(gradient)
                        }
                    }
            )
            // This row is aligned to the Box's bottom start, so the icon and duration sit over the
            // darkened half of the image.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .align(Alignment.BottomStart),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ElravexIcon(
                    icon = R.drawable.ic_capa_video,
                    contentDescription = "Icone branco com uma seta laranja indicando playback de v\u00eddeo",
                    modifier = Modifier.padding(end = 8.dp)
                )
                Text(
                    text = viewModel.duration,
                    color = White,
                    fontSize = 14.sp,
                    style = TextStyles.LabelSmall
                )
            }
        }
        // The title is limited to two lines and ends in an ellipsis. The long first sample title
        // shows this cut-off.
        Text(
            text = viewModel.title,
            modifier = Modifier.padding(top = 16.dp, start = 10.dp, end = 10.dp),
            color = MaterialTheme.colors.onSurface,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyles.PrimaryStyle
        )
    }
}

/**
 * The defaults are five sample entries with empty image URLs and a callback that does nothing.
 * They let the preview call this with no arguments.
 */
@Composable
fun ClubsComparisonVideoTrackLayout(
    videos: List<ClubsComparisonVideoViewModel> = listOf(
        ClubsComparisonVideoViewModel(
            videoId = 1,
            duration = "1m05s",
            imageUrl = "",
            title = "titulo com texto gigantesco para ver se o titulo do video 1 quebra, titulo com texto gigantesco para ver se o titulo do video"
        ),
        ClubsComparisonVideoViewModel(
            videoId = 2,
            duration = "21m05s",
            imageUrl = "",
            title = "video 2"
        ),
        ClubsComparisonVideoViewModel(
            videoId = 3,
            duration = "7m15s",
            imageUrl = "",
            title = "video 3"
        ),
        ClubsComparisonVideoViewModel(
            videoId = 4,
            duration = "0m05s",
            imageUrl = "",
            title = "video 4"
        ),
        ClubsComparisonVideoViewModel(
            videoId = 5,
            duration = "12m05s",
            imageUrl = "",
            title = "video 5"
        )
    ),
    onClickItem: (Int, Int) -> Unit = { _, _ ->
        // Do nothing
    }
) {
    LazyRow(
        modifier = Modifier
            .background(color = MaterialTheme.colors.background, shape = RectangleShape)
            .padding(vertical = 24.dp),
        contentPadding = PaddingValues(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Items are created by count and looked up by index with no keys, so each card is tied to
        // its position in the list rather than to its video id.
        items(videos.size) { index ->
            ClubsComparisonVideoTrackItemLayout(
                onClickItem = onClickItem,
                index = index,
                viewModel = videos[index]
            )
        }
    }
}

@Preview
@Composable
private fun PreviewVideoTrack() {
    // The preview wraps the default list in ElravexTheme, so it draws with the theme's colors and
    // styles.
    ElravexTheme {
        ClubsComparisonVideoTrackLayout()
    }
}
