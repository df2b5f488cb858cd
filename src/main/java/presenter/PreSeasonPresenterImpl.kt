/*
 * Keeps one LiveData holder; showObreLix replaces its value with a view model copied field by
 * field from the texts, and getObservable returns that same holder.
 */
package presenter

import androidx.lifecycle.MutableLiveData
import app.obrelix.ObreLixView
import br.com.ralratro.cartolafc.market.maintenance.obrelix.repository.ObreLix
import br.com.ralratro.cartolafc.market.maintenance.obrelix.view.ObreLixViewModel

/**
 * Turns the pre-season texts into the state that ObreLixActivity observes.
 */
class PreSeasonPresenterImpl : ObreLixView {

    private val observable = MutableLiveData<ObreLixViewModel>()

    override fun getObservable(): MutableLiveData<ObreLixViewModel> = observable

    override fun showObreLix(p0: ObreLix) {
        // Setting value rather than posting needs the main thread.
        observable.value = ObreLixViewModel(p0.title, p0.description, p0.boxDescription, p0.buttonLabel, p0.buttonUrl)
    }
}
