/*
 * Click handler for one participant-count option: it passes its captured option to onClick and
 * does nothing when onClick is null.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import participants.LeagueNumberOfParticipants

class ParticipantCountItemClick(private val onClick: ((LeagueNumberOfParticipants) -> Unit)?, private val participants: LeagueNumberOfParticipants) :
    Function0<Unit> {
    override fun invoke() {
        onClick?.invoke(participants)
    }
}
