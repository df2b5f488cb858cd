/*
 * Fills the colour picker list with one lazy item per colour. Each item is composed by
 * TrophyActivityContentLambda121111. That lambda gets the activity, the full list, the selected
 * colour id and the state that a click updates.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.t_2
import androidx.compose.runtime.MutableState
import id.TrophyColorItem

internal class TrophyActivityContentLambda12111(
    private val colors: List<TrophyColorItem>,
    private val activity: TrophyCustomizationActivity,
    private val selectedColor: Int,
    private val selectedColorState: MutableState<Int>
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // An empty colour list adds no items, so the picker shows nothing.
        t_2.a(
            scope,
            colors.size,
            null,
            androidx.compose.runtime.internal.a_2.c(
                -1414491385,
                TrophyActivityContentLambda121111(
                    activity,
                    colors,
                    selectedColor,
                    selectedColorState
                ),
                true
            ),
            6
        )
    }
}
