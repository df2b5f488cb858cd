/*
 * Immutable crest design: format, ornament, pattern and four colors for background, primary,
 * secondary and border, plus a pro flag.
 */
package com.selvoro.cartolafc.team.team.crest.customization.crest

import com.selvoro.cartolafc.customization.color.CustomColor
import com.selvoro.cartolafc.customization.format.CustomFormat
import com.selvoro.cartolafc.customization.ornament.CustomOrnament
import com.selvoro.cartolafc.customization.pattern.CustomPattern

/**
 * Being a data class, equality compares all eight fields, so two crests differ even when only
 * isPro differs.
 */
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
