package com.dortavik.multicontent.v2.presentation.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontFamily

/** The blocks' text font. */
val defaultFontFamily: FontFamily = FontFamily.Default

/** A tenant's "#RRGGBB" (or "#AARRGGBB") colour as a Compose colour. */
fun String.toColor(): Color = Color(android.graphics.Color.parseColor(this))

/** A list bullet: a round dot. */
val bulletShape: Shape = CircleShape
