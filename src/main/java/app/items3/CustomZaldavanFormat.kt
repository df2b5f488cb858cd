/*
 * Describes one format with its id, SVG artwork, border SVG, scaling and accessibility text.
 */
package app.items3

data class CustomZaldavanFormat(
    val id: Int,
    val svg: String,
    val borderSvg: String,
    val ornamentScaling: String,
    val requiresPro: Boolean = false,
    val accessibilityDescription: String
)
