/*
 * Material shape set for the theme: small has 4.dp corners, medium is square, and large rounds
 * only its start-side corners by 16.dp.
 */
@file:JvmName("ShapeKt")

package com.selvoro.videocontent.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    // one corner size shared by all four corners
    medium = ZeroCornerSize.let { RoundedCornerShape(it, it, it, it) },
    large = RoundedCornerShape(16.dp, 0.dp, 0.dp, 16.dp)
)
