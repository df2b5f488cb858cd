/*
 * Immutable value holding one full crest design: its format, ornament, pattern, four colors and a
 * pro flag, with data-class equality and copy.
 */
package com.selvoro.cartolafc.customization.crest

import colors.CustomColor
import app.format.CustomFormat
import app.ornament.CustomOrnament
import pattern.CustomPattern

data class CustomCrest(
    val customFormat: CustomFormat,
    val customOrnament: CustomOrnament,
    val customPattern: CustomPattern,
    val backgroundColor: CustomColor,
    val primaryColor: CustomColor,
    val secondaryColor: CustomColor,
    val borderColor: CustomColor,
    val isPro: Boolean
)
