/*
 * Draws a small pill-shaped label: a rounded Surface filled with the given color around a short
 * line of text. The caller's modifier goes on the Surface, so any padding it adds lies outside the
 * colored shape.
 */
package com.selvoro.cartolafc.dalnevex.view

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.SubtitleStyle

@Composable
internal fun DalnevexCardTag(text: String, color: Color, modifier: Modifier) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = color
    ) {
        // Padding comes before height, so the tag is 12dp of text box plus 4dp above and below,
        // 20dp tall in all. The 10sp line is centered inside that 12dp box. The text uses
        // onSurface color whatever the fill color is.
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 6.dp, vertical = 4.dp)
                .height(12.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            color = MaterialTheme.colors.onSurface,
            fontSize = 10.sp,
            letterSpacing = 0.04.em,
            lineHeight = 10.sp,
            style = SubtitleStyle
        )
    }
}
