/*
 * Covers its whole area with a transparent-to-black gradient drawn at reduced opacity, for laying
 * over an image or video. The style picks the shape and opacity: a top-to-bottom fade at 0.8 or a
 * radial fade at 0.7.
 */
@file:JvmName("OverlayGradientKt")

package com.selvoro.videocontent.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Composable
fun OverlayGradient(
    modifier: Modifier = Modifier,
    overlayGradientStyle: OverlayGradientStyle = OverlayGradientStyle.VERTICAL
) {
    val alpha: Float
    val gradient: Brush
    when (overlayGradientStyle) {
        OverlayGradientStyle.VERTICAL -> {
            alpha = 0.8f
            gradient = Brush.verticalGradient(listOf(Color.Transparent, Color.Black))
        }

        OverlayGradientStyle.FULL_IMAGE -> {
            alpha = 0.7f
            // An infinite radius gives the largest circle that fits the bounds, so the centre
            // stays clear and the edges darken.
            gradient = Brush.radialGradient(
                colors = listOf(Color.Transparent, Color.Black),
                radius = Float.POSITIVE_INFINITY
            )
        }
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .alpha(alpha = alpha)
            .background(gradient)
    )
}
