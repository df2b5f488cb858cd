/*
 * Button colour choices, each mapped to a theme colour by the layout.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.view.actionbutton

internal enum class RoundRobinLeagueButtonColor {
    GREEN,
    WHITE
}
