/*
 * Forwards the clicked field player to the captain handler's set-captain call, one call per click.
 */
package com.selvoro.cartolafc.lineupview.view

import footballfield.FieldPlayer
import footballfield.LineUpCaptainHandler

internal class OnClickSetCaptain(
    private val handler: LineUpCaptainHandler,
) : (FieldPlayer) -> Unit {
    override fun invoke(player: FieldPlayer) = handler.onClickSetCaptain(player)
}
