/*
 * Immutable value for one format: id, SVG markup, pro flag and accessibility text.
 */
package com.selvoro.cartolafc.customization.format

data class CustomFormat(
    val id: Int,
    val svg: String,
    val requiresPro: Boolean,
    val accessibilityDescription: String
)
