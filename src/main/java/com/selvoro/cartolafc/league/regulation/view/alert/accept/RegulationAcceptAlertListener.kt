/*
 * Callbacks the regulation dialog fires when accept or reject is tapped.
 */
package com.selvoro.cartolafc.league.regulation.view.alert.accept

interface RegulationAcceptAlertListener {
    fun onAcceptClicked()
    fun onRejectClicked()
}
