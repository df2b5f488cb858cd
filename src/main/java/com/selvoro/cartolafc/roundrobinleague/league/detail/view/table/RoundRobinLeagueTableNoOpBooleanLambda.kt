/*
 * Accepts and ignores a Boolean, for example as the preview's onSwipeFinished callback.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.view.table

object RoundRobinLeagueTableNoOpBooleanLambda : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
