/*
 * Holds a pattern id with two optional colour strings.
 */
package app.zaldavan

data class Pattern(
    val id: Int,
    val primaryColor: String?,
    val secondaryColor: String?
)
