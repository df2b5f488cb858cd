/*
 * Toolbar slot of the trophy screen. It shows the orange toolbar, and its back action calls the
 * activity's onBackPressed. The title text depends on whether the customization type is CREATION.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import androidx.compose.runtime.Composer
import com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.navigator.TrophyCustomizationType
import com.selvoro.cartolafc.ui.theme.ToolbarKt

internal class TrophyActivityLayoutLambda1(
    private val activity: TrophyCustomizationActivity,
    private val type: TrophyCustomizationType
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, updateChangedFlags: Int) {
        // Example: flags 2 mask to 2, so the composer.E() branch is taken when composer.i() is
        // true; flags 3 mask to 3 and always draw the toolbar.
        if ((updateChangedFlags and 0xb) == 2 && composer.i()) {
            composer.E()
        } else {
            ToolbarKt.ElravexOrangeToolbar(
                TrophyActivityLayoutLambda11(activity),
                0L,
                if (type == TrophyCustomizationType.CREATION) "Criar liga de pontos corridos" else "Editar ta\u00e7a",
                null,
                composer,
                0,
                10
            )
        }
    }
}
