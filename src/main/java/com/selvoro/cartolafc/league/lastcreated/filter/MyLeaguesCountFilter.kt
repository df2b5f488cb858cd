/*
 * Counts the user's knockout and classic leagues; Factory is a plain nested object, so callers
 * reach it as MyLeaguesCountFilter.Factory.make().
 */
package com.selvoro.cartolafc.league.lastcreated.filter

import com.selvoro.cartolafc.league.League

interface MyLeaguesCountFilter {

    fun filterKnockout(myLeagues: List<League>): Int

    fun filterClassic(myLeagues: List<League>): Int

    object Factory {
        fun make(): MyLeaguesCountFilter = MyLeaguesCountFilterImpl
    }

}
