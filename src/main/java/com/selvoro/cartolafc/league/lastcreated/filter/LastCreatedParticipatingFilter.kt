/*
 * Picks the recently created leagues the user already belongs to; make() returns the shared
 * singleton implementation.
 */
package com.selvoro.cartolafc.league.lastcreated.filter

import com.selvoro.cartolafc.league.League

interface LastCreatedParticipatingFilter {

    fun filter(allLastCreated: List<League>, myLeagues: List<League>): List<League>

    companion object Factory {
        fun make(): LastCreatedParticipatingFilter = LastCreatedParticipatingFilterImpl
    }

}
