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
        Font(2131296294, FontWeight.Light),
        Font(2131296295, FontWeight.Normal),
        Font(2131296296, FontWeight.SemiBold),
        Font(2131296291, FontWeight.Bold),
        Font(2131296290, FontWeight.Black),
        Font(2131296293, FontWeight.ExtraBold)
    )

    @JvmField
    val BodyFont: FontFamily = FontFamily(
        Font(2131296292, FontWeight.Bold)
    )

    @JvmField
    val TitleFont: FontFamily = FontFamily(
        Font(2131296299, FontWeight.Light),
        Font(2131296300, FontWeight.Normal),
        Font(2131296298, FontWeight.Bold)
    )

    @JvmField
    val CaptionFont: FontFamily = FontFamily(
        Font(2131296257, FontWeight.Medium),
        Font(2131296256, FontWeight.Bold)
    )
}
