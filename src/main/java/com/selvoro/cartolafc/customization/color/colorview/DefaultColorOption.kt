/*
 * Color option with a label, a hex value and a color name, compared by value and hashed over name
 * and hex.
 */
package com.selvoro.cartolafc.customization.color.colorview

open class DefaultColorOption(
    open val name: String,
    open var hex: String,
    open var colorName: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime classes must match, so a BorderColorOption never equals a DefaultColorOption
        // with the same fields.
        if (javaClass != other?.javaClass) return false

        other as DefaultColorOption

        if (name != other.name) return false
        if (hex != other.hex) return false
        if (colorName != other.colorName) return false

        return true
    }

    // colorName is left out of the hash; equal options still hash alike
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + hex.hashCode()
        return result
    }

    /**
     * Joins name and hex with a space: "Home" and "#FF0000" give "Home #FF0000".
     */
    override fun toString(): String = "$name $hex"
}
