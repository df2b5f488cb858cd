/*
 * Forwards an action-button click to the optional handler; a null handler makes the click a no-op.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

internal class TrophyActivityContentLambda131(
    private val onClickActionButton: (() -> Unit)?
) : Function0<Unit> {
    override fun invoke() {
        onClickActionButton?.invoke()
    }
}
