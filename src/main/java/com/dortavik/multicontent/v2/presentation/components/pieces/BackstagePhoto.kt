/*
 * Shows a post's photo at full width with a grey caption line below. The line joins the caption
 * and rights holder with " - " and leaves out any that is empty.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/**
 * A post's photo over its caption and rights holder, as BackstageVideo shows a video's thumbnail.
 */
@Composable
fun BackstagePhoto(
    imageUrl: String,
    caption: String,
    rightsHolder: String
) {
    Column(modifier = Modifier.padding(vertical = 14.dp)) {
        // FillWidth scales the image to the column's width and keeps its ratio, so the height
        // follows the photo.
        AsyncImage(
            model = imageUrl,
            contentDescription = caption,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        // Empty parts are dropped before joining. "Goal" with "" gives "Goal", and "Goal" with
        // "Agency" gives "Goal - Agency". If both are empty the text is empty, but its padding
        // still takes space.
        Text(
            text = listOf(caption, rightsHolder).filter { it.isNotEmpty() }.joinToString(" - "),
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
            style = TextStyle(color = Color(0xFF7D7D7D), fontSize = 12.sp, fontFamily = FontFamily.Default)
        )
    }
}
