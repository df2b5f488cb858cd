/*
 * Restart block for the activity's title composable. It calls title again with the saved text,
 * modifier and default mask. The changed value is passed with its lowest bit set.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.j0_2
import androidx.compose.ui.Modifier

internal class TitleLambda1(
    private val activity: TrophyCustomizationActivity,
    private val text: String,
    private val modifier: Modifier?,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, updateChangedFlags: Int) {
        activity.title(j0_2.a(changed or 1), default, composer, modifier, text)
    }
}
