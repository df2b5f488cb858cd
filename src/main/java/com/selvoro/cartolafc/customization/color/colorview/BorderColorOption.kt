/*
 * Data subclass whose generated equals, hashCode and toString replace the parent's and use all
 * three properties.
 */
package com.selvoro.cartolafc.customization.color.colorview

data class BorderColorOption(
    override val name: String,
    override var hex: String,
    override var colorName: String
) : DefaultColorOption(name, hex, colorName)
