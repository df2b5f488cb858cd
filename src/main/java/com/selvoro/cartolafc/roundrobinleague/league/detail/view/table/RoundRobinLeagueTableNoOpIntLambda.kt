/*
 * Accepts and ignores an Int, for example as the preview's onClickTableRow callback.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.view.table

object RoundRobinLeagueTableNoOpIntLambda : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
