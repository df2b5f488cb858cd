/*
 * Immutable value of a championship's id, name and slug, compared by all three.
 */
package app.tornezo

data class Championship(
    val id: Int,
    val name: String,
    val slug: String
)
