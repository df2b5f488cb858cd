/*
 * Selects which TeamCardListener callback the dashboard team card's action button invokes.
 */
package com.selvoro.cartolafc.dashboard.team

enum class ButtonAction {
    LINEUP,
    MATCHES,
    NOT_CONFIRMED_LINEUP
}
