/*
 * Click handler for a colour item that passes the item's id to the optional callback; with a null
 * callback a click does nothing.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import trophy.items.TrophyColorItem

internal class ColorItemLambda21(
    private val onClickColorItem: ((Int) -> Unit)?,
    private val color: TrophyColorItem
) : Function0<Unit> {
    override fun invoke() {
        onClickColorItem?.invoke(color.id)
    }
}
