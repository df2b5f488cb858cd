/*
 * Selects the recently created leagues whose slug matches the league of some invitation, using the
 * received list for filterReceived and the sent list for filterSent.
 */
package com.selvoro.cartolafc.league.lastcreated.filter

import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.invitation.AllLeagueInvitations

object MyInvitesLastCreatedFilterImpl : MyInvitesLastCreatedFilter {

    override fun filterReceived(
        allLastCreated: List<League>,
        myLeaguesInvitations: AllLeagueInvitations
    ): List<League> {
        val receivedSlugs = myLeaguesInvitations.received.map { it.league.slug }
        // A league with several invitations still appears only once, because the filter runs over
        // allLastCreated and keeps its order.
        return allLastCreated.filter { it.slug in receivedSlugs }
    }

    override fun filterSent(
        allLastCreated: List<League>,
        myLeaguesInvitations: AllLeagueInvitations
    ): List<League> {
        val sentSlugs = myLeaguesInvitations.sent.map { it.league.slug }
        return allLastCreated.filter { it.slug in sentSlugs }
    }

}
