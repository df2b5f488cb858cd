/*
 * Click handler bound to one row: calling it passes that item's teamId to onClickTableRow.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.view.table

internal class RoundRobinTableRowClickAction(
    private val onClickTableRow: (Int) -> Unit,
    private val item: RoundRobinTableItemViewModel,
) : Function0<Unit> {
    override fun invoke() = onClickTableRow(item.teamId)
}
