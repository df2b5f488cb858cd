/*
 * Matches recently created leagues against the user's invitations, with one method for received
 * invitations and one for sent ones; make() returns the shared singleton implementation.
 */
package com.selvoro.cartolafc.league.lastcreated.filter

import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.invitation.AllLeagueInvitations

interface MyInvitesLastCreatedFilter {

    fun filterReceived(
        allLastCreated: List<League>,
        myLeaguesInvitations: AllLeagueInvitations
    ): List<League>

    fun filterSent(
        allLastCreated: List<League>,
        myLeaguesInvitations: AllLeagueInvitations
    ): List<League>

    companion object Factory {
        fun make(): MyInvitesLastCreatedFilter = MyInvitesLastCreatedFilterImpl
    }

}
