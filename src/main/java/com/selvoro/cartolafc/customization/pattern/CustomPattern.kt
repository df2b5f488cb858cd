/*
 * Holds one selectable pattern: its id, SVG string, pro requirement and accessibility text.
 */
package com.selvoro.cartolafc.customization.pattern

data class CustomPattern(
    val id: Int,
    val svg: String,
    val requiresPro: Boolean,
    val accessibilityDescription: String
)
