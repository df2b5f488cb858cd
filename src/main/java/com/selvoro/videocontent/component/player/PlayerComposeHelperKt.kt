/*
 * Provides a composable lambda that draws the same play-arrow drawable as a 24 dp white icon, with
 * no padding.
 */
package com.selvoro.videocontent.component.player

import androidx.compose.foundation.Image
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
 * SrcIn tinting keeps only the drawable's opaque shape and fills it with white, whatever colors
 * the vector itself holds.
 */
val playerIconLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = DrawableIds.ic_baseline_play_arrow_24),
        contentDescription = "",
        modifier = Modifier
            .size(24.dp),
        colorFilter = ColorFilter.tint(Color.White, blendMode = BlendMode.SrcIn)
    )
}
