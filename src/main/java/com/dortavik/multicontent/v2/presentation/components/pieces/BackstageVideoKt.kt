/*
 * Shows a video entry as a tappable 16:9 thumbnail with a centered white play icon, followed by a
 * small grey caption. BackstageVideo stacks ThumbVideo above the caption and passes the url,
 * caption and click callback straight through. ThumbVideo loads the image with Coil and reports a
 * tap by calling onPlayClicked with the video url, not the image url.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.painter.BrushPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/**
 * caption is both the visible text below the thumbnail and the image's content description;
 * onPlayClicked defaults to a no-op, so taps do nothing unless the caller supplies one.
 */
@Composable
fun BackstageVideo(
    modifier: Modifier = Modifier,
    url: String,
    imageUrl: String,
    caption: String = "",
    onPlayClicked: (url: String) -> Unit = {}
){

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

       ThumbVideo(url = url,
           imageUrl = imageUrl,
           caption = caption,
           onPlayClicked = onPlayClicked
       )

        // title
        Text(
            text = caption,
            Modifier.padding(horizontal = 24.dp, vertical = 8.dp), style = TextStyle(
                color = Color(0xFF7D7D7D),
                fontSize = 12.sp,
                fontFamily = FontFamily.Default
            )
        )

    }
}

@Composable
fun ThumbVideo(
    url: String,
    imageUrl: String,
    caption: String,
    onPlayClicked: (url: String) -> Unit = {}
){

    // placeholder shown while the thumbnail loads
    val gradient = Brush.linearGradient(listOf(
        Color(0xF0000000),
        Color(0xFFDDDDDD),
    ), tileMode = TileMode.Clamp)

    // clickable sits on the whole Box, so a tap on the image or on the icon triggers the same
    // onPlayClicked(url).
    Box(modifier = Modifier
        .fillMaxWidth()
        .clickable { onPlayClicked(url) },
        contentAlignment = Alignment.TopStart
    ){

        // The ratio is 16/9: at 360dp wide the image is about 202.5dp tall, and Crop fills that
        // box by cutting off any overflow.
        AsyncImage(
            model = imageUrl,
            contentDescription = caption,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.7777777777778f),
            placeholder = BrushPainter(gradient),
            contentScale = ContentScale.Crop
        )
        // align(Center) overrides the Box's TopStart alignment, so the icon sits over the middle
        // of the thumbnail.
        Icon(
            painter = painterResource(id = R.drawable.ic_video_play),
            contentDescription = "Video",
            modifier = Modifier.align(Alignment.Center),
            tint = Color.White
        )
    }
}
