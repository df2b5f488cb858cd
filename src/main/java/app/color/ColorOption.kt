/*
 * Base color choice made of name, hex code and color name. Equality requires the same runtime
 * class and all three fields, while the hash mixes only name and hex, which stays consistent
 * because equal objects share both.
 */
package app.color

open class ColorOption(
    open val name: String,
    open var hex: String,
    open var colorName: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ColorOption

        if (name != other.name) return false
        if (hex != other.hex) return false
        if (colorName != other.colorName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + hex.hashCode()
        return result
    }

    override fun toString(): String = "$name $hex"
}
