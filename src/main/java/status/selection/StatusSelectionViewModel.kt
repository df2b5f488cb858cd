/*
 * Row data for a selectable status, with an accessibility text derived once at construction.
 */
package status.selection

data class StatusSelectionViewModel(
    val statusId: Int,
    val iconResId: Int,
    val label: String,
    val isChecked: Boolean,
) {
    /**
     * For label "A", checked gives "Status A  selecionado." and unchecked gives "Status A .
     * Selecionar."
     */
    val accessibilityLabel = "Status $label ${if (isChecked) " selecionado." else ". Selecionar."}"
}
