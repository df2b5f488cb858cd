/*
 * Bundles one complete zaldavan design: pattern, shape, ornament, and background, primary,
 * secondary and border colors, plus a pro flag and accessibility text.
 */
package com.selvoro.cartolafc.league.customization.zaldavan

import com.selvoro.cartolafc.customization.color.CustomColor
import com.selvoro.cartolafc.customization.ornament.CustomOrnament
import com.selvoro.cartolafc.customization.pattern.CustomPattern
import com.selvoro.cartolafc.league.customization.format.CustomZaldavanFormat

/**
 * isPro and accessibilityDescription are separate fields, not derived from customFormat's
 * requiresPro or its description.
 */
data class CustomZaldavan(
        val customPattern: CustomPattern,
        val customFormat: CustomZaldavanFormat,
        val customOrnament: CustomOrnament,
        val backgroundColor: CustomColor,
        val primaryColor: CustomColor,
        val secondaryColor: CustomColor,
        val borderColor: CustomColor,
        val isPro: Boolean,
        val accessibilityDescription: String
)
