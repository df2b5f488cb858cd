/*
 * Filters highlighted leagues against the user's own leagues. make always returns the single
 * NotMyHighlightFilterImpl object.
 */
package com.selvoro.cartolafc.league.highlight.filter

import com.selvoro.cartolafc.league.League

internal interface HighlightFilter {
    fun filter(allHighlights: List<League>, myLeagues: List<League>): List<League>

    companion object Factory {
        fun make(): HighlightFilter {
            return NotMyHighlightFilterImpl
        }
    }
}
