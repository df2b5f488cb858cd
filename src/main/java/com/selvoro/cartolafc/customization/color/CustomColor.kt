/*
 * Holds one selectable color with its id, code string and accessibility description.
 */
package com.selvoro.cartolafc.customization.color

data class CustomColor(
    val id: Int,
    val code: String,
    val accessibilityDescription: String
)
