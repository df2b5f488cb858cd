package app.quamera

import androidx.lifecycle.E_2
import com.selvoro.cartolafc.dashboard.quamera.view.QuameRaSingleton
import com.selvoro.cartolafc.dashboard.controller.BooleanPairListener

class QuameRaStateController : BooleanPairListener {

    val liveData = E_2<QuameRaSingleton?>()

    override fun onToggles(arePennantsVisible: Boolean?, contextHasPennants: Boolean?) {
        // Emits DEFAULT only when pennants are not visible and the context has pennants. Otherwise
        // it emits null, including for null inputs.
        val quameRaSingleton = if (arePennantsVisible == true) null else QuameRaSingleton.DEFAULT
        liveData.i(
            if (quameRaSingleton != null && contextHasPennants == true) quameRaSingleton else null
        )
    }
}
