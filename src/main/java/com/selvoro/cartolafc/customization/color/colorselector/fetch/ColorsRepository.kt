/*
 * Abstracts a fixed palette: the whole list, and a lookup of one entry by code.
 */
package com.selvoro.cartolafc.customization.color.colorselector.fetch

import com.selvoro.cartolafc.customization.color.CustomColor

internal interface ColorsRepository {

    fun getColors(): List<CustomColor>

    fun getColorCode(color: String): CustomColor
}
