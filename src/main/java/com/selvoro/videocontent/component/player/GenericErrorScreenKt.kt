/*
 * Provides a composable lambda that draws the play-arrow drawable as a white icon, ready to pass
 * into any @Composable () -> Unit slot.
 */
package com.selvoro.videocontent.component.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.selvoro.videocontent.R.drawable as DrawableIds

/**
 * Size comes before padding, so the 8 dp top padding sits inside the 24 dp box and the image draws
 * in a 24 by 16 dp area.
 */
val errorIconLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = DrawableIds.ic_baseline_play_arrow_24),
        contentDescription = "",
        modifier = Modifier
            .size(24.dp)
            .padding(top = 8.dp),
        colorFilter = ColorFilter.tint(Color.White, blendMode = BlendMode.SrcIn)
    )
}
