package com.selvoro.cartolafc.league.regulation.view.alert.reject

/**
 * Receives the reject alert's two clicks; closing the dialog is up to the implementer.
 */
interface RegulationRejectAlertListener {
    fun onBackClicked()
    fun onRejectClicked()
}
