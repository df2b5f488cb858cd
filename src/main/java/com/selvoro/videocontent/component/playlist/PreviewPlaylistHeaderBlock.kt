/*
 * Preview that renders the playlist header on its own.
 */
package com.selvoro.videocontent.component.playlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun PreviewPlaylistHeader() {
    videoPlaylistHeader()
}
