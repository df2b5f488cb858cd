/*
 * Groups the sizes, colors and font settings BarChart draws with, each with a default, so
 * BarChartStyle() gives the stock look.
 */
package com.selvoro.cartolafc.barchart

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

data class BarChartStyle(
    val yLabelHeight: Dp = 24.dp,
    val barWidth: Dp = 60.dp,
    val columnBg: Color = Color(0x80FAFAFA),
    val barPositiveColor: Color = Color(0xFF26CA5E),
    val barNegativeColor: Color = Color(0xFFD0021B),
    val barPadding: Dp = 2.dp,
    val barCornerRadius: Dp = 2.dp,
    val textFontSize: TextUnit = 12.sp,
    val textFontFamilyResId: Int? = null
)
