/*
 * A click callback that only forwards to the onClickTouchpointPro lambda it wraps.
 */
package com.selvoro.cartolafc.teamview.registration.view

internal data class TouchpointProClick(
    val onClickTouchpointPro: () -> Unit
) : Function0<Unit> {

    override fun invoke() {
        onClickTouchpointPro()
    }

}
