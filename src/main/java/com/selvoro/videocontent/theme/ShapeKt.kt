@file:JvmName("ShapeKt")

package com.selvoro.videocontent.theme

import androidx.compose.material.Shapes
import r.h_2
import r.i_2
import r.j_2

/**
 * Top-level value; NativeTheme.shapes reads LocalShapes, not this directly.
 */
val shapes = Shapes(
    small = j_2.a(4),
    // one corner size shared by all four corners
    medium = h_2().let { i_2(it, it, it, it) },
    large = j_2.b(16f, 0f, 0f, 16f)
)
