/*
 * Shows a video's date, title and collapsible description, with a shimmering skeleton to use while
 * no video is ready. VideoInformation reads every field through null-safe calls, so a null video
 * renders an empty title row and nothing else. One remembered flag controls whether the
 * description is open. The toggle button changes it and reports each click through EventTracker.
 */
package com.selvoro.videocontent.component.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.selvoro.videocontent.R
import com.selvoro.videocontent.VideoContentViewModel
import com.selvoro.videocontent.domain.model.VideoContentDomain
import com.selvoro.videocontent.theme.NativeTheme
import com.selvoro.videocontent.theme.openSansFontFamily
import com.selvoro.videocontent.theme.textColor
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import tracking.EventTracker

@Composable
fun VideoInformation(viewModel: VideoContentViewModel, video: VideoContentDomain?) {
    // Starts true, so the description is open on first composition. It survives recomposition but
    // resets when the composable leaves the composition.
    var showDescription by remember { mutableStateOf(true) }
    // False when the video, its description, or the description's text is null, empty or
    // whitespace only. It hides both the toggle button and the description text.
    val hasDescription = !video?.description.isNullOrBlank()
    Column(
        modifier = Modifier
            .padding(bottom = 4.dp)
    ) {
        // Skips only a null or empty date; a string of spaces still renders an invisible line with
        // its top padding.
        if (!video?.createdAt.isNullOrEmpty()) {
            val createdAt = video?.createdAt
            Text(
                text = createdAt.orEmpty(),
                color = NativeTheme.colors.textColor,
                modifier = Modifier
                    .alpha(0.6f)
                    .padding(top = 16.dp),
                fontSize = 14.sp,
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(vertical = 8.dp),
        ) {
            // The weight gives the title all width the button does not take, so long titles wrap
            // and the arrow stays at the right edge.
            Text(
                text = video?.title.orEmpty(),
                color = NativeTheme.colors.textColor,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = openSansFontFamily,
                    letterSpacing = (-0.02).em,
                    lineHeight = 20.sp,
                ),
                modifier = Modifier.weight(1f)
            )
            if (hasDescription) {
                // The click flips the flag before tracking. The tracked page is the view model's
                // title when it is not blank, else the current video's url, and it can be null
                // when neither exists.
                IconButton(
                    onClick = {
                        showDescription = !showDescription
                        val page = viewModel.title?.takeIf { it.isNotBlank() }
                            ?: viewModel.currentVideo?.url
                        video?.title
                        EventTracker.trackDescriptionToggle(page)
                    }
                ) {
                    Image(
                        painter = painterResource(
                            id = if (showDescription) {
                                // The down arrow shows while the description is open; the up arrow
                                // shows while it is collapsed.
                                R.drawable.baseline_keyboard_arrow_down_24
                            } else {
                                R.drawable.baseline_keyboard_arrow_up_24
                            }
                        ),
                        contentDescription = "Abrir descrição do vídeo"
                    )
                }
            }
        }
        // Both checks are needed because showDescription stays true even for a video without a
        // description.
        if (hasDescription && showDescription) {
            Text(
                text = video?.description.orEmpty(),
                color = NativeTheme.colors.textColor,
                modifier = Modifier.alpha(0.6f),
                fontSize = 14.sp
            )
        }
    }
}

@Composable
fun VideoInformationPlaceHolder() {
    // Mirrors the loaded layout's rows: one short line standing in for the date, then full-width
    // lines below it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
    ) {
        // The text only gives the row its line height; the placeholder covers it, so the word
        // itself is never seen.
        Text(
            text = "data",
            modifier = Modifier
                .width(200.dp)
                .placeholder(
                    visible = true,
                    highlight = PlaceholderHighlight.shimmer()
                ),
        )
        // Three full-width bars, each 12dp below the previous, stand in for the title and
        // description lines.
        repeat(3) {
            Text(
                text = "data",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp).placeholder(
                        visible = true,
                        highlight = PlaceholderHighlight.shimmer()
                    ),
            )
        }
    }
}
