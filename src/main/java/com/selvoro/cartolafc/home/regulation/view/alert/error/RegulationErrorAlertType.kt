/*
 * Lists two error alert kinds, REJECTION and ACCEPTION, as enum constants.
 */
package com.selvoro.cartolafc.home.regulation.view.alert.error

enum class RegulationErrorAlertType {
    REJECTION, ACCEPTION
}
