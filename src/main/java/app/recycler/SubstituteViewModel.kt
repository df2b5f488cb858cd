/*
 * Immutable row data for one substitute, pairing an athlete id with its athlete and favorite view
 * models and an optional border drawable, where null means no border resource.
 */
package app.recycler

import androidx.annotation.DrawableRes
import app.athlete.viewmodel.AthleteViewModel
import com.selvoro.cartolafc.favorite.addandremove.view.FavoriteViewModel

data class SubstituteViewModel(
        val athleteId: Int,
        val athlete: AthleteViewModel,
        val favorite: FavoriteViewModel,
        @DrawableRes val borderResId: Int?
) {
    /**
     * The leading newline puts each entry on its own line when a list of these is logged or
     * printed.
     */
    override fun toString(): String =
            "\nSubstituteViewModel(athleteId=$athleteId, athlete=$athlete, favorite=$favorite, borderResId=$borderResId)"
}
