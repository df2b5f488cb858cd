/*
 * Preview of one playlist row built from positional sample values.
 */
package com.selvoro.videocontent.component.playlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.videocontent.domain.model.VideoContentDomain

@Preview
@Composable
fun PreviewVideoPlayList() {
    // isPlaying is false, so the preview shows the clickable state with the duration badge rather
    // than the label shown while playing. The empty lambda makes taps do nothing.
    videoPlaylistItem(
        VideoContentDomain(
            "1234",
            "tenant",
            "www.url.com",
            "https://images.example/427x240/thumbnail.jpg",
            "Gal Costa recicla 'Baby' com Rubel em gravação ao vivo para osdfsd sdf sdf sdf sfdfsd fsdfsdf fsdfs",
            "description",
            "Ontem",
            "",
            "6 min",
            "???",
            false,
            listOf(""),
            ""
        ),
        isPlaying = false,
        onClick = {}
    )
}
