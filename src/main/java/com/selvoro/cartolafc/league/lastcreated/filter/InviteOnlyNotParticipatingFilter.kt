/*
 * Narrows recently created leagues to closed ones the user is not in; make() returns the shared
 * singleton implementation.
 */
package com.selvoro.cartolafc.league.lastcreated.filter

import com.selvoro.cartolafc.league.League

interface InviteOnlyNotParticipatingFilter {

    fun filter(allLastCreated: List<League>, myLeagues: List<League>): List<League>

    companion object Factory {
        fun make(): InviteOnlyNotParticipatingFilter = InviteOnlyNotParticipatingFilterImpl
    }

}
