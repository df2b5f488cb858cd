/*
 * Pairs a tactic id with its label and gives a custom toString listing both.
 */
package spinner

data class TacticItem(
    val id: Int,
    val label: String
) {

    override fun toString(): String = "TacticViewModel(id=$id, label=$label)"
}
