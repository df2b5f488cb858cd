/*
 * Turns a pair of nullable flags into one RenmeLio item and publishes it through LiveData, so
 * observers see only the read-only state.
 */
package app.dashboard.renmelio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.dashboard.renmelio.view.RenmeLioItem
import com.selvoro.cartolafc.dashboard.controller.FlagPairListener

/**
 * Represents the presenter holding RenmeLio's state.
 */
class RenmeLioStatePresenter : FlagPairListener {

    private val _state = MutableLiveData<RenmeLioItem>()
    val state: LiveData<RenmeLioItem>
        get() = _state

    override fun onFlags(firstFlag: Boolean?, secondFlag: Boolean?) {
        // The first flag wins: (true, true) gives PRO, (null, true) gives FREE_DISCOUNT, and false
        // or null for both gives FREE; setting value directly requires the main thread.
        _state.value = when {
            firstFlag == true -> RenmeLioItem.ProItem.PRO
            secondFlag == true -> RenmeLioItem.FreeDiscountItem.FREE_DISCOUNT
            else -> RenmeLioItem.FreeItem.FREE
        }
    }
}
