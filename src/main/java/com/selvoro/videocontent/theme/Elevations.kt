/*
 * Theme elevation sizes; card defaults to 0.dp, so cards draw flat.
 */
package com.selvoro.videocontent.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Elevations(val card: Dp = 0.dp)
