/*
 * Restart block for trophyActivityContent. It calls the activity's static content function again
 * with every captured argument: the modifier, the customization type, the colour and pattern
 * lists, both selection states and the action handler. The changed value is passed with its lowest
 * bit set.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.j0_2
import androidx.compose.ui.Modifier
import com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.navigator.TrophyCustomizationType
import id.TrophyColorItem
import id.TrophyPatternItem

internal class TrophyActivityContentLambda2(
    private val activity: TrophyCustomizationActivity,
    private val modifier: Modifier?,
    private val type: TrophyCustomizationType,
    private val colorsState: MutableState<List<TrophyColorItem>>,
    private val selectedColorState: MutableState<Int>,
    private val patternsState: MutableState<List<TrophyPatternItem>>,
    private val selectedPatternState: MutableState<Int>,
    private val onClickActionButton: (() -> Unit)?,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, updateChangedFlags: Int) {
        // Only changed is adjusted before the call; default is passed through as captured. The
        // states are the same MutableState objects the original call received.
        TrophyCustomizationActivity.trophyActivityContent(
            activity,
            modifier,
            type,
            colorsState,
            selectedColorState,
            patternsState,
            selectedPatternState,
            onClickActionButton,
            composer,
            j0_2.a(changed or 1),
            default
        )
    }
}
