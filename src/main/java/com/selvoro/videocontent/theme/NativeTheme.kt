package com.selvoro.videocontent.theme

import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalShapes
import androidx.compose.material.LocalTypography
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable

object NativeTheme {
    val colors: Colors
        @Composable get() = LocalColors.current
    val typography: Typography
        @Composable get() = LocalTypography.current
    val shapes: Shapes
        @Composable get() = LocalShapes.current
    val elevations: Elevations
        @Composable get() = LocalElevations.current
}
