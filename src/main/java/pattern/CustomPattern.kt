/*
 * Describes an SVG pattern with an id, a pro-only flag and accessibility text.
 */
package pattern

data class CustomPattern(
    val id: Int,
    val svg: String,
    val requiresPro: Boolean,
    val accessibilityDescription: String
)
