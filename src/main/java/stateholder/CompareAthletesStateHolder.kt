package stateholder

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.renmelio.compareathletes.view.CompareAthletesViewModel

/**
 * Athletes offered on the compare screen, and the ones the user picked to compare.
 */
class CompareAthletesStateHolder {

    val athletes = MutableLiveData<List<CompareAthletesViewModel>>()

    val selectedAthletes = MutableLiveData<List<CompareAthletesViewModel>>()

    fun updateSelection(selection: List<CompareAthletesViewModel>) {
        selectedAthletes.value = selection
    }
}
