/*
 * Click callback that stores the tapped colour id in the shared selection state, replacing the
 * previously selected id.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import androidx.compose.runtime.MutableState

internal class TrophyActivityContentLambda1211111(
    private val selectedColorState: MutableState<Int>
) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        selectedColorState.value = it
    }
}
