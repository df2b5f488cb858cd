/*
 * Current Images for composables; reading it with no provider above throws IllegalStateException
 * with this message.
 */
@file:JvmName("ImagesKt")

package com.selvoro.videocontent.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalImages: ProvidableCompositionLocal<Images> =
    staticCompositionLocalOf<Images> { error("No LocalImages specified") }
