/*
 * Removes every '#' in the string, not only a leading one.
 */
package com.selvoro.cartolafc.customization

object ColorHexFormatter {
    fun removeHashTag(hex: String): String {
        return hex.replace("#", "")
    }
}
