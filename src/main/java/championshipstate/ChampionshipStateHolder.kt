package championshipstate

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.dralelio.dralelio.creation.championship.view.DralelioChampionshipCreationViewModel
import com.selvoro.cartolafc.dralelio.dralelio.creation.controller.ChampionshipListCallback
import tornezo.model.Championship

/**
 * Championships offered on the pool creation screen, and the one the user picked; the creation
 * controller fills the list.
 */
class ChampionshipStateHolder : ChampionshipListCallback {

    val items = MutableLiveData<List<DralelioChampionshipCreationViewModel>>()

    val selectedChampionship = MutableLiveData<DralelioChampionshipCreationViewModel?>()

    override fun updateList(championships: List<Championship>) {
        items.value = championships.map { DralelioChampionshipCreationViewModel(it.name, it.id) }
    }
}
