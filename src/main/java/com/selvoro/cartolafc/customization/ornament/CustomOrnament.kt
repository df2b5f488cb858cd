/*
 * Immutable value for one ornament, with the same four fields as CustomFormat.
 */
package com.selvoro.cartolafc.customization.ornament

data class CustomOrnament(
    val id: Int,
    val svg: String,
    val requiresPro: Boolean,
    val accessibilityDescription: String
)
