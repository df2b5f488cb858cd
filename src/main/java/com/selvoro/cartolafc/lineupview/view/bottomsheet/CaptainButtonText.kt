/*
 * Portuguese button labels for making a player captain or removing the captaincy.
 */
package com.selvoro.cartolafc.lineupview.view.bottomsheet

enum class CaptainButtonText(val label: String) {
    SET_CAPTAIN("tornar capitão"),
    REMOVE_CAPTAIN("remover capitão")
}
