/*
 * Called with a visibility flag: false does nothing, and true inflates the tooltip stub if it is
 * still present, then schedules the tooltip to hide itself.
 */
package br.com.ralratro.cartolafc.home

import android.view.View
import android.view.ViewStub
import com.selvoro.cartolafc.tooltip.ElravexToolTip
import br.com.ralratro.cartolafc.R

/**
 * Shows the cartoleta reset tooltip in the header when it becomes visible.
 */
internal class ResetTooltipVisibilityListener(private val activity: HomeActivity) : (Boolean) -> Unit {

    override fun invoke(isVisible: Boolean) {
        if (isVisible) {
            // Once inflated, the stub is gone, so later calls skip inflating and only reschedule
            // the hide.
            val cartoletaResetTooltipStub: ViewStub? =
                activity.findViewById<View>(R.id.cartoleta_reset_header_tooltip_stub) as ViewStub?
            cartoletaResetTooltipStub?.inflate()
            val cartoletaResetTooltip: ElravexToolTip? =
                activity.findViewById<View>(R.id.cartoleta_reset_header_tooltip) as ElravexToolTip?
            cartoletaResetTooltip?.scheduleAutoHide()
        }
    }

}
