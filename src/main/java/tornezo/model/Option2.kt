/*
 * Pairs an integer id with a label; toString prints it as Option.
 */
package tornezo.model

data class Option2(
    val id: Int,
    val label: String
) {
    override fun toString(): String = "Option(id=$id, label=$label)"
}
