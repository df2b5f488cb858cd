package com.selvoro.cartolafc.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * TextStyles reads these families while initializing its fields, so removing or renaming
 * one breaks those styles. Each family lists any weight at most once.
 */
object Typography {

    @JvmField
    val HeadingFont: FontFamily = FontFamily(
        Font(R.font.heading_light, FontWeight.Light),
        Font(R.font.heading_regular, FontWeight.Normal),
        Font(R.font.heading_semibold, FontWeight.SemiBold),
        Font(R.font.heading_bold, FontWeight.Bold),
        Font(R.font.heading_black, FontWeight.Black),
        Font(R.font.heading_extrabold, FontWeight.ExtraBold)
    )

    @JvmField
    val BodyFont: FontFamily = FontFamily(
        Font(R.font.body_bold, FontWeight.Bold)
    )

    @JvmField
    val TitleFont: FontFamily = FontFamily(
        Font(R.font.title_light, FontWeight.Light),
        Font(R.font.title_regular, FontWeight.Normal),
        Font(R.font.title_bold, FontWeight.Bold)
    )

    @JvmField
    val CaptionFont: FontFamily = FontFamily(
        Font(R.font.caption_medium, FontWeight.Medium),
        Font(R.font.caption_bold, FontWeight.Bold)
    )
}
