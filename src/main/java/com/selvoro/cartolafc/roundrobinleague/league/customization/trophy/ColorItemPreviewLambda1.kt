/*
 * Preview body that calls the activity's colorItem with a null item, no selection and a null click
 * handler.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import androidx.compose.runtime.Composer

internal class ColorItemPreviewLambda1(
    private val activity: TrophyCustomizationActivity
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, updateChangedFlags: Int) {
        // Example: flags 2 give 2 and 0xb = 2, so this branch runs when composer.i() is true;
        // flags 3 give 3 and always render.
        if ((updateChangedFlags and 0xb) == 2 && composer.i()) {
            composer.E()
        } else {
            activity.colorItem(null, false, null, composer, 4096, 7)
        }
    }
}
