/*
 * Holds a color's numeric id, its code and an accessibility description.
 */
package colors

data class CustomColor(
    val id: Int,
    val code:String,
    val accessibilityDescription: String
)
