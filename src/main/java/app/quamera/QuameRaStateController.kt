/*
 * Turns two nullable toggle flags into a LiveData value: DEFAULT when pennants are not shown but
 * the context has them, otherwise null.
 */
package app.quamera

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.dashboard.quamera.view.QuameRaSingleton
import com.selvoro.cartolafc.dashboard.controller.BooleanPairListener

class QuameRaStateController : BooleanPairListener {

    val liveData = MutableLiveData<QuameRaSingleton?>()

    override fun onToggles(arePennantsVisible: Boolean?, contextHasPennants: Boolean?) {
        // A null arePennantsVisible counts as not visible, so it can still lead to DEFAULT.
        val quameRaSingleton = if (arePennantsVisible == true) null else QuameRaSingleton.DEFAULT
        liveData.setValue(
            if (quameRaSingleton != null && contextHasPennants == true) quameRaSingleton else null
        )
    }
}
