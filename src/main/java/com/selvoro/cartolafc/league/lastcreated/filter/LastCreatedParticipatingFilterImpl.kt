/*
 * Keeps the recently created leagues whose slug appears among the user's leagues, in their
 * original order; an empty myLeagues gives an empty list.
 */
package com.selvoro.cartolafc.league.lastcreated.filter

import com.selvoro.cartolafc.league.League

object LastCreatedParticipatingFilterImpl : LastCreatedParticipatingFilter {

    override fun filter(allLastCreated: List<League>, myLeagues: List<League>): List<League> {
        val myLeaguesSlugs = myLeagues.map { it.slug }
        return allLastCreated.filter { it.slug in myLeaguesSlugs }
    }

}
