package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.dashboard.quamera.view.QuameRaListener

internal class QuameRaItemClick(
    private val listener: QuameRaListener?,
) : Function0<Unit> {
    override fun invoke() {
        // A card tap reaches onQuameRaClick only when a listener exists.
        listener?.onQuameRaClick()
    }
}
