/*
 * An immutable challenge definition with an id, a name, a description and an integer goal.
 */
package app.mission

data class Challenge(
    val id: Int,
    val name: String,
    val description: String,
    val goal: Int
)
