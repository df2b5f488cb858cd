/*
 * Holds the data for one athlete's line-up row: the athlete and favorite view models, the id, and
 * two captain flags.
 */
package app.adapter.click

import app.athlete.viewmodel.AthleteViewModel
import com.selvoro.cartolafc.favorite.addandremove.view.FavoriteViewModel

data class AthleteLineUpViewModel(val athleteId: Int,
                                  val athlete: AthleteViewModel,
                                  val favorite: FavoriteViewModel,
                                  val canBeCaptain: Boolean,
                                  val showCaptainEnabled: Boolean) {

    /**
     * The leading newline puts each entry on its own line when a list of these is printed.
     */
    override fun toString(): String =
        "\nAthleteLineUpViewModel(athleteId=$athleteId, athlete=$athlete, favorite=$favorite, canBeCaptain=$canBeCaptain, showCaptainEnabled=$showCaptainEnabled)"
}
