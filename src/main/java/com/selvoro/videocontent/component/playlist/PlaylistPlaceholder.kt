/*
 * Draws a shimmering skeleton of one playlist row for display while real content loads: a 16:9
 * thumbnail block on the left and stacked text bars on the right. Every block uses the accompanist
 * placeholder with visible fixed to true, so the shimmer never turns off here.
 */
package com.selvoro.videocontent.component.playlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

@Composable
fun VideoPlaylistItemPlaceholder() {
    // Row height that the thumbnail and the text column both fill.
    val height = 80.dp
    Box(Modifier.height(height), contentAlignment = Alignment.TopStart) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Applied to the 80dp height, the 16:9 ratio makes the thumbnail about 142dp wide (80
            // × 16 / 9).
            Box(
                Modifier
                    .aspectRatio(16f / 9f)
                    .fillMaxHeight()
                    .placeholder(
                        visible = true,
                        highlight = PlaceholderHighlight.shimmer()
                    )
            )

            // Four 14dp bars take 56dp, so they fit inside the 80dp row without clipping.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The word "loading" only gives each bar its line height and is hidden under the
                // shimmer; fillMaxWidth stretches these three bars across the column.
                repeat(3) {
                    Text(
                        text = "loading",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(14.dp)
                            .placeholder(
                                visible = true,
                                highlight = PlaceholderHighlight.shimmer()
                            )
                    )
                }
                // Without fillMaxWidth, this last bar is only as wide as its text, so it reads as
                // a shorter final line.
                Text(
                    text = "loading",
                    modifier = Modifier
                        .height(14.dp)
                        .placeholder(
                            visible = true,
                            highlight = PlaceholderHighlight.shimmer()
                        )
                )
            }
        }
    }
}

@Preview
@Composable
internal fun Preview() = VideoPlaylistItemPlaceholder()
