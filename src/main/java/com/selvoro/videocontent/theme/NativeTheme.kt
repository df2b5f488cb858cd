/*
 * Wraps content in a MaterialTheme with default dark or light colors and the SDK's own shapes, and
 * supplies default Elevations through a composition local. The NativeTheme accessors then read
 * those values back from the nearest enclosing theme, so they only work inside a composition.
 */
package com.selvoro.videocontent.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.selvoro.videocontent.R

object NativeTheme {
    val colors: Colors
        @Composable get() = MaterialTheme.colors
    val typography: Typography
        @Composable get() = MaterialTheme.typography
    val shapes: Shapes
        @Composable get() = MaterialTheme.shapes
    val elevations: Elevations
        @Composable get() = LocalElevations.current

    /** The SDK's screens in its dark or light colors, with its shapes and elevations. */
    @Composable
    operator fun invoke(darkTheme: Boolean, content: @Composable () -> Unit) {
        MaterialTheme(
            colors = if (darkTheme) darkColors() else lightColors(),
            shapes = com.selvoro.videocontent.theme.shapes
        ) {
            CompositionLocalProvider(LocalElevations provides Elevations(), content = content)
        }
    }
}

/** Text and background of the SDK's screens: the theme's onBackground and background. */
val Colors.textColor: Color
    get() = onBackground

val Colors.backgroundColor: Color
    get() = background

/**
 * Built from a single regular-weight font resource.
 */
val openSansFontFamily = FontFamily(Font(R.font.core_codex_opensans_regular))
