package com.selvoro.cartolafc.league.regulation.view.alert.error

/**
 * What the error alert's retry button repeats: accept for an acception error, reject otherwise.
 */
interface RegulationErrorAlertListener {
    fun accept()
    fun reject()
}
