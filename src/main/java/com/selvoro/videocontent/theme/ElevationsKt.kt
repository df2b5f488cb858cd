/*
 * Gives composables the current Elevations; with no provider above, they get Elevations() with
 * card 0.dp.
 */
@file:JvmName("ElevationsKt")

package com.selvoro.videocontent.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalElevations: ProvidableCompositionLocal<Elevations> = staticCompositionLocalOf { Elevations() }
