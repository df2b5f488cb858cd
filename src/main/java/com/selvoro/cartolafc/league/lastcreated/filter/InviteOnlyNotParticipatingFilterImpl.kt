/*
 * Keeps the recently created leagues that are closed and whose slug is not among the user's closed
 * leagues, in the same order as allLastCreated.
 */
package com.selvoro.cartolafc.league.lastcreated.filter

import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.Privacy

object InviteOnlyNotParticipatingFilterImpl : InviteOnlyNotParticipatingFilter {

    override fun filter(allLastCreated: List<League>, myLeagues: List<League>): List<League> {
        val myLeaguesClosed = myLeagues.filter { it.privacy == Privacy.CLOSED }
        // Leagues are matched by slug only, not by League equality.
        val myLeaguesClosedSlugs = myLeaguesClosed.map { it.slug }
        return allLastCreated.filter { it.privacy == Privacy.CLOSED }
            .filter { it.slug !in myLeaguesClosedSlugs }
    }

}
