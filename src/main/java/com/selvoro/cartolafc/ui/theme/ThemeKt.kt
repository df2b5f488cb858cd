/*
 * Builds a light and a dark Material color set from shared palette values and wraps composable
 * content in a MaterialTheme that uses one of them together with ThemeShapes.shapes. The choice
 * combines the night bit of the current configuration with the app-wide AppCompat default night
 * mode. Every other theme composable here forwards to ElravexTheme, so changing the selection
 * there changes them all.
 */
package com.selvoro.cartolafc.ui.theme

import android.content.res.Configuration
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.appcompat.app.AppCompatDelegate

private val lightColors: Colors = lightColors(
    primary = primary,
    primaryVariant = primaryVariant,
    secondary = secondary,
    secondaryVariant = secondaryVariant,
    error = error,
    background = Green,
    onPrimary = White,
    onSecondary = onSecondary,
    onBackground = onSurface,
    surface = White,
    onSurface = onSurface,
    onError = White
)

/**
 * Shares primary, secondary, their variants and error with the light set; only background, surface
 * and the on-colors for secondary, background and surface differ.
 */
private val darkColors: Colors = darkColors(
    primary = primary,
    primaryVariant = primaryVariant,
    secondary = secondary,
    secondaryVariant = secondaryVariant,
    background = Slate,
    error = error,
    onPrimary = White,
    onSecondary = darkOnSecondary,
    onBackground = Mist,
    surface = darkSurface,
    onSurface = Mist,
    onError = White
)

@Composable
fun ElravexTheme(
    darkTheme: Boolean =
        (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit
) {
    // 2 always selects the dark colors, -1 leaves the choice to darkTheme
    val nightMode = AppCompatDelegate.getDefaultNightMode()
    // Any night mode other than 2 or -1 gives light colors even when darkTheme is true, and mode
    // -1 with darkTheme false also gives light.
    MaterialTheme(
        colors = if (nightMode == 2 || (nightMode == -1 && darkTheme)) darkColors else lightColors,
        shapes = ThemeShapes.shapes,
        content = content
    )
}

// Names that screens use for the same theme.
@Composable
fun AppTheme(
    darkTheme: Boolean =
        (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit
) = ElravexTheme(darkTheme, content)

@Composable
fun ElravexFCTheme(
    darkTheme: Boolean =
        (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit
) = ElravexTheme(darkTheme, content = content)

/**
 * Takes no darkTheme, so the configuration's night bit is always what decides under mode -1.
 */
@Composable
fun Theme(content: @Composable () -> Unit) = ElravexTheme(content = content)

@Composable
fun ThemeProvider(content: @Composable () -> Unit) = ElravexTheme(content = content)
