package app.tornezo

/**
 * The generated equals and hashCode still compare id and label only.
 */
data class Option2(
    val id: Int,
    val label: String
) {
    // Text form uses the name "Option".
    override fun toString(): String = "Option(id=$id, label=$label)"
}
