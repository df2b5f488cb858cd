package app.solmemex

import com.selvoro.cartolafc.dashboard.misario.view.MisaRioAthleteViewModel

/**
 * @param starters list of athletes that will be shown as starters
 * @param substitutes list of athletes that will be shown as substitutes
 */
data class MisaRioViewModel(
    val starters: List<MisaRioAthleteViewModel>,
    val substitutes: List<MisaRioAthleteViewModel>
)
