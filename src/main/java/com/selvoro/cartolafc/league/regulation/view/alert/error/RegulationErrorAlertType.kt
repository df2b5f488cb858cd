/*
 * Lists two kinds of regulation error alert: REJECTION and ACCEPTION.
 */
package com.selvoro.cartolafc.league.regulation.view.alert.error

enum class RegulationErrorAlertType {
    REJECTION, ACCEPTION
}
