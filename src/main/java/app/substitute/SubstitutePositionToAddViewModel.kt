/*
 * Represents one position slot, enabled or not, that a substitute can be added to.
 */
package app.substitute

import androidx.annotation.DrawableRes
import app.lineup.tactic.AddNavigationBundle

data class SubstitutePositionToAddViewModel(
    val positionId: Int,
    val positionName: String,
    val enabled: Boolean,
    @DrawableRes val addIconResId: Int,
    val addNavigationBundle: AddNavigationBundle
) {
    /**
     * Enabled slots read as selecting a substitute; disabled ones tell the user to pick a starter
     * for that position first.
     */
    val description: String = "Selecionar $positionName ${
        if (enabled)
            "reserva."
        else
            "titular para selecionar um reserva da posição. Botão desabilitado."
    }"
}
