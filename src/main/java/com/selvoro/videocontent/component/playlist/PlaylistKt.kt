/*
 * Compose UI for one row of a video playlist and for the list's header. videoPlaylistItem builds
 * an 80 dp row from a thumbnail and a title/time column, then draws a second column over that row
 * to hold the duration badge. The single isPlaying flag changes three things at once: the row
 * stops responding to taps, the badge is dropped, and the thumbnail shows a centered label above
 * its gradient. Nullable fields of VideoContentDomain are turned into empty strings before they
 * reach the smaller composables. The header does not depend on any item and reads only theme
 * colors.
 */
package com.selvoro.videocontent.component.playlist

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.selvoro.videocontent.R.drawable as DrawableIds
import com.selvoro.videocontent.R.font as FontResources
import com.selvoro.videocontent.core.di.VideoContentKoin
import com.selvoro.videocontent.domain.model.VideoContentDomain
import com.selvoro.videocontent.theme.NativeColor
import com.selvoro.videocontent.theme.NativeTheme
import com.selvoro.videocontent.theme.openSansFontFamily
import com.selvoro.videocontent.theme.textColor
import com.selvoro.videocontent.theme.backgroundColor

/**
 * Renders one playlist entry. onClick runs only while isPlaying is false, because the clickable
 * modifier below is disabled for the current video.
 */
@Composable
fun videoPlaylistItem(
    videoItem: VideoContentDomain,
    isPlaying: Boolean,
    onClick: () -> Unit
) {
    // The row and the badge column are both children of this box, so the badge column is drawn
    // over the row. With fillMaxSize, 8 dp padding and Arrangement.Bottom, the badge lands in the
    // lower-left corner, which is over the thumbnail.
    BoxWithConstraints(
        modifier = Modifier
            .height(80.dp)
            .clip(MaterialTheme.shapes.small)
            .clickable(enabled = !isPlaying, onClick = { onClick() })
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            thumbnail(
                url = videoItem.thumbnailUrl ?: "",
                isPlaying = isPlaying
            )
            // fillMaxSize takes the width left beside the thumbnail and the full 80 dp height.
            // SpaceBetween then pins the title to the top and the time text to the bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 12.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                title(videoItem.title ?: "")
                timeAgoText(videoItem.timeAgo)
            }
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            verticalArrangement = Arrangement.Bottom
        ) {
            // While playing, the badge is skipped because the thumbnail shows its own label
            // instead.
            if (!isPlaying) {
                durationBadge(videoItem.duration ?: "")
            }
        }

    }
}

/**
 * Accepts null and shows an empty string in that case. Alpha 0.6 dims the text against the title.
 * The FontFamily is built here from a single regular font resource, while the other texts use
 * openSansFontFamily.
 */
@Composable
fun timeAgoText(dateText: String?) {
    Text(
        modifier = Modifier
            .padding(top = 2.dp)
            .alpha(0.6f), text = dateText ?: "",
        style = TextStyle(
            color = NativeTheme.colors.textColor,
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(FontResources.core_codex_opensans_regular))
        )
    )
}

/**
 * The opt-in is required by invisibleToUser. IntrinsicSize.Min keeps the row only as wide as the
 * icon circle plus the text.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun durationBadge(durationText: String) {
    Row(
        modifier = Modifier.width(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A white 24 dp circle holding a play icon scaled to 80% of its size, which is about 19
        // dp.
        Box(
            Modifier
                .background(ComposeColor.White, CircleShape)
                .size(24.dp),
            contentAlignment = Alignment.Center
        ) {
            // The tint is read from VideoContentKoin.tenant on every composition. Color.parseColor
            // throws IllegalArgumentException when hexColor is not a color string it recognizes.
            Image(
                painterResource(DrawableIds.ic_baseline_play_arrow_24),
                contentDescription = "",
                // Decorative icon, hidden from accessibility services
                modifier = Modifier
                    .fillMaxSize(0.8f)
                    .semantics { invisibleToUser() },
                // Tinted with the configured hex color
                colorFilter = ColorFilter.tint(
                    ComposeColor(Color.parseColor(VideoContentKoin.tenant.hexColor))
                )
            )
        }
        // The white text relies on the thumbnail's darkened lower edge behind it for contrast.
        Text(
            modifier = Modifier
                .padding(start = 8.dp), text = durationText,
            style = TextStyle(
                color = ComposeColor.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = openSansFontFamily
            )
        )
    }
}

/**
 * The Box is sized to the intrinsic size of its content. As a result, the gradient's fillMaxSize
 * matches the image bounds rather than the whole row.
 */
@Composable
fun thumbnail(url: String, isPlaying: Boolean) {
    Box(
        Modifier
            .width(IntrinsicSize.Min)
            .height(IntrinsicSize.Min)
    ) {
        // Children draw in order, so the mask covers the image and the label covers the mask.
        thumbnailImage(url)
        thumbnailGradientMask()
        if (isPlaying) {
            Text(
                text = "Assistindo",
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(
                    color = ComposeColor.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = openSansFontFamily
                )
            )
        }
    }
}

@Composable
fun thumbnailGradientMask() {
    // The mask is clipped with the same small shape as the image so their corners line up. The
    // gradient runs from transparent at the top to the given color at the bottom.
    Box(
        Modifier
            .fillMaxSize()
            .clip(MaterialTheme.shapes.small)
            .background(
                Brush.verticalGradient(
                    colors = listOf(
                        ComposeColor.Transparent,
                        ComposeColor(0xB2000000)
                    )
                )
            )
    )
}

/**
 * Loads the image asynchronously; default_poster is shown until the load finishes. LightGrey2
 * fills any area the painter leaves transparent.
 */
@Composable
fun thumbnailImage(url: String) {
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data(url)
            .placeholder(DrawableIds.default_poster)
            .build()
    )
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .aspectRatio(16f / 9f)
            .clip(MaterialTheme.shapes.small)
            .background(NativeColor.LightGrey2),
    )
}

/**
 * Wraps to at most three lines and then ends with an ellipsis. The slightly negative letter
 * spacing tightens bold titles.
 */
@Composable
fun title(titleText: String) {
    Text(
        text = titleText,
        style = TextStyle(
            color = NativeTheme.colors.textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = openSansFontFamily,
            letterSpacing = (-0.02).sp,
        ),
        maxLines = 3,
        overflow = TextOverflow.Ellipsis,
    )
}


/**
 * Unlike the badge icon, this icon has a content description, so accessibility services announce
 * it. The text has no start padding, so it sits right next to the icon.
 */
@Composable
fun videoPlaylistHeader() {
    Row(
        modifier = Modifier
            .background(NativeTheme.colors.backgroundColor)
            .padding(vertical = 16.dp)
            .fillMaxWidth(),
    ) {
        Image(
            painterResource(DrawableIds.ic_baseline_playlist_play_24),
            contentDescription = "Lista de vídeos",
        )
        Text(
            text = "Próximos vídeos",
            color = NativeTheme.colors.textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = openSansFontFamily,
            letterSpacing = (-0.02).sp,
            lineHeight = 20.sp,
        )
    }
}
