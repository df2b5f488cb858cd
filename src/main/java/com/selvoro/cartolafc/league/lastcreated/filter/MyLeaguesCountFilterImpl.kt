/*
 * Splits leagues by the isKnockout flag: knockout counts the true ones and classic the false ones,
 * so the two counts always add up to myLeagues.size.
 */
package com.selvoro.cartolafc.league.lastcreated.filter

import com.selvoro.cartolafc.league.League

object MyLeaguesCountFilterImpl : MyLeaguesCountFilter {

    override fun filterKnockout(myLeagues: List<League>): Int {
        return myLeagues.filter { it.isKnockout }.size
    }

    override fun filterClassic(myLeagues: List<League>): Int {
        return myLeagues.filterNot { it.isKnockout }.size
    }

}
