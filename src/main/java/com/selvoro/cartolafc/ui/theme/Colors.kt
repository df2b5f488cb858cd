/*
 * Defines the app's palette as a singleton of Compose Color values, each built from a 0xAARRGGBB
 * literal whose top byte is alpha, so 0xFF is opaque. The lower block adds names that reuse
 * earlier entries, and a few new literals, so several names yield the same colour. ElravexColors
 * and the top-level values in Color.kt read their colours from here.
 */
package com.selvoro.cartolafc.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's palette as Compose colours; Kotlin callers read each one as a Color.
 */
object Colors {
    val Orange = Color(0xFFFF7400)
    /**
     * Alpha 0x26 is 38 of 255, about 15%, over the same RGB as Orange.
     */
    val OrangeAlpha15 = Color(0x26FF7400)
    val LightOrange = Color(0xFFFFAB65)
    val BrightOrange = Color(0xFFFF9400)
    val DarkOrange = Color(0xFFC75A00)
    val Bronze = Color(0xFFCC8233)
    val Peach = Color(0xFFFFE1C8)
    val White = Color(0xFFFFFFFF)
    val Overlay = Color(0x99FFFFFF)
    val Ivory = Color(0xFFFFFBEF)
    val LightGray = Color(0xFFE9E9E9)
    val Gray = Color(0xFF999999)
    val GrayAlpha30 = Color(0x4D999999)
    val DarkGray = Color(0xFF333333)
    val DarkGrayAlpha50 = Color(0x80333333)
    val Border = Color(0x4D333333)
    val Silver = Color(0xFFD8D8D8)
    val SilverAlpha50 = Color(0x80D8D8D8)
    val OffWhite = Color(0xFFF9F9F9)
    val Snow = Color(0xFFF1F2F4)
    val Slate = Color(0xFF79848F)
    val Steel = Color(0xFF878F99)
    val Charcoal = Color(0xFF232323)
    val NearBlack = Color(0xFF141414)
    val MediumGray = Color(0xFF919191)
    val Sage = Color(0xFFADBDBA)
    val Black = Color(0xFF000000)
    val Red = Color(0xFFD0021B)
    val Rose = Color(0xFF67010D)
    val Blush = Color(0xFFE26675)
    val CoralAlpha10 = Color(0x1AE26675)
    val Green = Color(0xFF26CA5E)
    val GreenAlpha10 = Color(0x1A26CA5E)
    val LightGreen = Color(0xFF7BDE9D)
    /**
     * Same ARGB value as GreenAlpha10: 0x1A is 26 of 255, about 10%.
     */
    val GreenTint = Color(0x1A26CA5E)
    val Teal = Color(0xFF11662E)
    val Turquoise = Color(0xFF1C813E)
    val DarkGreen = Color(0xFF214001)
    val Gold = Color(0xFFF0A405)
    val Lemon = Color(0xFFE2D33A)
    val LightGold = Color(0xFFFAC33C)
    val Mustard = Color(0xFFE9B300)
    val MustardAlpha10 = Color(0x1AE9B300)
    val Indigo = Color(0xFF424B93)
    /**
     * Without this, the Azure getter would compile to getAzure, the same JVM signature as the
     * getter of azure below, and the two would clash; Java callers read this one as getAzureColor.
     */
    @get:JvmName("getAzureColor")
    val Azure = Color(0xFF525BA6)
    val Navy = Color(0xFF2E398C)
    val Purple = Color(0xFF541065)
    val DarkPurple = Color(0xFF40184E)
    val Lavender = Color(0xFFF7E8FB)

    // Names that callers read for the same colours.
    val azure = Azure
    val Mist = Color(0xFFE6E6E6)
    val Pearl = OffWhite
    val Sky = Color(0xFF8FA0E0)
    val Amber = Color(0xFFFFF1D6)
    val Cyan = Color(0xFFD5F5E0)
    val Ash = Color(0xFFF3D4D8)
    val DividerColor = LightGray
    val DralelioMyScore = Gold
    val completedPhase = Green
    val footerBackground = OffWhite
    val lineupReadyBackground = GreenAlpha10
    val lineupNotReadyBackground = CoralAlpha10
}
