/*
 * Names the three values a team card's buttonAction field can hold.
 */
package com.selvoro.cartolafc.dashboard.teamcard.view

enum class ButtonAction {

    LINEUP,

    MATCHES,

    NOT_CONFIRMED_LINEUP,
}
