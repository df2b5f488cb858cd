/*
 * A color option whose name is fixed to the constant given to the base class. Equality accepts
 * only other BorderColorOption instances and compares name, hex and color name.
 */
package app.color

class BorderColorOption(
    override var hex: String,
    override var colorName: String
) : ColorOption("Borda", hex, colorName) {
    override val name: String = "Borda"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderColorOption) return false

        if (name != other.name) return false
        if (hex != other.hex) return false
        if (colorName != other.colorName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Uses the 31-multiplier combination, and unlike the base class colorName also feeds the
        // hash.
        result = 31 * result + hex.hashCode()
        result = 31 * result + colorName.hashCode()
        return result
    }

    override fun toString(): String = "BorderColorOption(name=$name, hex=$hex, colorName=$colorName)"
}
