/*
 * Pairs an id and an Int type with one Match and a list of Option2 values.
 */
package app.tornezo

data class OpenTornezo(
    val id: Int,
    val type: Int,
    val match: Match,
    val options: List<Option2>
)
