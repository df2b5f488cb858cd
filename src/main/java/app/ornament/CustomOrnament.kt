/*
 * Describes one ornament, with its SVG markup, its accessibility text and whether it needs Pro, as
 * a value type whose hash and text form are written by hand.
 */
package app.ornament

data class CustomOrnament(
    val id: Int,
    val svg: String,
    val accessibilityDescription: String,
    val name: String,
    val requiresPro: Boolean
) {
    // Hash and text follow the order id, svg, requiresPro, accessibilityDescription, name
    override fun hashCode(): Int {
        // Covers all five constructor fields, so objects that the generated equals calls equal
        // still get equal hashes.
        var result = id
        result = 31 * result + svg.hashCode()
        result = 31 * result + requiresPro.hashCode()
        result = 31 * result + accessibilityDescription.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    /**
     * Prints the SVG text in full, however long.
     */
    override fun toString(): String =
        "CustomOrnament(id=$id, svg=$svg, requiresPro=$requiresPro, " +
                "accessibilityDescription=$accessibilityDescription, name=$name)"
}
