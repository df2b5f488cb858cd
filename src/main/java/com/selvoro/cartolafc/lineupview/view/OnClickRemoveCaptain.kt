/*
 * Turns a per-player click into the captain handler's removal call; the clicked player is ignored.
 */
package com.selvoro.cartolafc.lineupview.view

import footballfield.FieldPlayer
import footballfield.LineUpCaptainHandler

internal class OnClickRemoveCaptain(
    private val handler: LineUpCaptainHandler,
) : (FieldPlayer) -> Unit {
    override fun invoke(player: FieldPlayer) = handler.onClickRemoveCaptain()
}
