/*
 * Portuguese button labels for toggling an athlete's captain status.
 */
package com.selvoro.cartolafc.lineupview.view.newbottomsheet

internal enum class CaptainButtonText(val label: String) {
    SET_CAPTAIN("TORNAR CAPITÃO"),
    REMOVE_CAPTAIN("REMOVER CAPITÃO")
}
