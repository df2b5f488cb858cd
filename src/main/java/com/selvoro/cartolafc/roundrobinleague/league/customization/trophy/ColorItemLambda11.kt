/*
 * A semantics block that labels a trophy colour item for accessibility services, using the item's
 * own description as its content description.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import trophy.items.TrophyColorItem

internal class ColorItemLambda11(
    private val color: TrophyColorItem
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = color.description
    }
}
