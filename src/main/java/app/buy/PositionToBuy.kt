/*
 * Holds a position to buy and builds its selection prompt from its name.
 */
package app.buy

data class PositionToBuy(
    var id: Int,
    val positionId: Int,
    val positionName: String
) {
    val selectionPrompt = "Selecionar $positionName."
}
