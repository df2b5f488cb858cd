package app.dashboard.presenter

import androidx.lifecycle.MutableLiveData
import app.dashboard.misario.MisaRioViewMapper
import app.misario.MisaRioAthlete
import app.solmemex.MisaRioViewModel
import com.selvoro.cartolafc.clubs.Club
import com.selvoro.cartolafc.dashboard.controller.ClubsListener

/**
 * The dashboard's most picked card: the round's most picked starters and substitutes, each ranked
 * in its list's order and named by its club. No starters gives no card.
 */
class MisaRioPresenter : ClubsListener {
    val liveData = MutableLiveData<MisaRioViewModel?>()

    override fun onClubs(firstAthletes: List<MisaRioAthlete>?, secondAthletes: List<MisaRioAthlete>?, clubs: List<Club>?) {
        fun viewModels(athletes: List<MisaRioAthlete>) = athletes.mapIndexed { position, athlete ->
            MisaRioViewMapper.toViewModel(athlete, position, clubs?.firstOrNull { it.id == athlete.clubId })
        }
        liveData.value = firstAthletes?.takeIf { it.isNotEmpty() }?.let { starters ->
            MisaRioViewModel(viewModels(starters), viewModels(secondAthletes.orEmpty()))
        }
    }
}
