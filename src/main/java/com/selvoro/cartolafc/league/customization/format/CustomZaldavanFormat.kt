/*
 * One zaldavan shape: SVG fill and border fragments, an optional transform, a pro flag and a
 * spoken label.
 */
package com.selvoro.cartolafc.league.customization.format

data class CustomZaldavanFormat(
        val id: Int,
        val svg: String,
        val borderSvg: String,
        val ornamentScaling: String,
        val requiresPro: Boolean,
        val accessibilityDescription: String
)
