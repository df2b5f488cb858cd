package com.selvoro.cartolafc.market.substitute.view

import android.view.View

class SubstituteMarketClickListener(
    val activity: SubstituteMarketActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Registered before inflating so the callback also fires for this first inflation.
        activity.binding.viewStub.setOnInflateListener(SubstituteMarketInflateListener(activity))
        // The tooltip stub is inflated only on the first click
        activity.toolTipBinding ?: activity.binding.viewStub.inflate()
        activity.toolTipBinding?.firstToolTip?.scheduleAutoHide()
    }
}
