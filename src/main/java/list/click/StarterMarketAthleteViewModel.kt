/*
 * Groups an athlete id and display model with its button and favorite state, compared by value.
 */
package list.click

import app.athlete.viewmodel.AthleteViewModel
import com.selvoro.cartolafc.favorite.addandremove.view.FavoriteViewModel

data class StarterMarketAthleteViewModel(
    val athleteId: Int,
    val athlete: AthleteViewModel,
    val buttonState: ButtonStateViewModel,
    val favorite: FavoriteViewModel
)
