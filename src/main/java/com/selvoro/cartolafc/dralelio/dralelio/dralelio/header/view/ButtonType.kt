/*
 * Models the header action button as a closed set of variants, each fixing its own label and
 * color.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio.header.view

import com.selvoro.cartolafc.ui.theme.ButtonColorEnum

sealed class ButtonType(
    val label: String,
    val color: ButtonColorEnum,
    open val enabled: Boolean
) {
    /**
     * The only variant whose enabled state comes from the caller.
     */
    data class Participate(
        val dralelioId: Int,
        override val enabled: Boolean
    ) : ButtonType("PARTICIPAR DO BOLÃO", ButtonColorEnum.ORANGE, enabled)

    data class InviteFriends(
        val slug: String
    ) : ButtonType("CONVIDAR A GALERA", ButtonColorEnum.ORANGE, true)
}
