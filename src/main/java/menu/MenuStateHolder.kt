package menu

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.dralelio.home.controller.HomeErrorView

/**
 * Holds the name that the dralelio home's drawer header shows: the home controller hands it the
 * user's nickname through showError.
 */
class MenuStateHolder : HomeErrorView {

    val observable = MutableLiveData<String?>()

    override fun showError(message: String) {
        observable.postValue(message)
    }
}
