/*
 * Groups optional colour strings, a required Pattern, format and ornament ids, and PNG and SVG
 * image URLs.
 */
package app.zaldavan

data class Zaldavan(
    val borderColor: String?,
    val backgroundColor: String?,
    val pattern: Pattern,
    val formatId: Int,
    val primaryColor: String?,
    val secondaryColor: String?,
    val ornamentId: Int,
    val ornamentColor: String?,
    val pngUrl: String,
    val svgUrl: String,
)
