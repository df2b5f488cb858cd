/*
 * Plain value holder pairing an id with SVG text, a requiresPro flag and an accessibility
 * description.
 */
package app.format

data class CustomFormat(
    val id: Int,
    val svg: String,
    val requiresPro: Boolean,
    val accessibilityDescription: String
)
