/*
 * Keeps only the highlighted leagues whose slug matches none of myLeagues' slugs, in their
 * original order.
 */
package com.selvoro.cartolafc.league.highlight.filter

import com.selvoro.cartolafc.league.League

internal object NotMyHighlightFilterImpl : HighlightFilter {

    override fun filter(allHighlights: List<League>, myLeagues: List<League>): List<League> {
        // The slugs are kept in a List, so each contains check is a linear scan. Duplicate
        // highlights that pass the check are all kept.
        val mySlugs = myLeagues.map { it.slug }
        return allHighlights
            .filter { !mySlugs.contains(it.slug) }
    }
}
