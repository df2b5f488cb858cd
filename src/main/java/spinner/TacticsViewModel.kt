/*
 * Holds the state of a tactics selector: the items, the selected index, the enabled flag and the
 * alpha, plus a text description of the selected item.
 */
package spinner

data class TacticsViewModel(
    val alpha: Float,
    val selectedPosition: Int,
    val tactics: List<TacticItem>,
    val enabled: Boolean
) {

    /**
     * Empty when selectedPosition is out of range; the double-tap hint is added only while
     * enabled.
     */
    val description: String = tactics.getOrNull(selectedPosition)?.let {
        var description = ""
        if (enabled) {
            description = " Toque duas vezes para alterar."
        }
        return@let "Esquema tático selecionado: ${it.label}.$description"
    }.orEmpty()

    /**
     * hashCode and toString leave out description, which is derived from the other fields.
     */
    override fun hashCode(): Int {
        var result = selectedPosition
        result = 31 * result + tactics.hashCode()
        result = 31 * result + enabled.hashCode()
        return 31 * result + alpha.hashCode()
    }

    override fun toString(): String =
        "TacticsViewModel(selectedPosition=$selectedPosition, tactics=$tactics, enabled=$enabled, alpha=$alpha)"
}
