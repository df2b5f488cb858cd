package com.selvoro.cartolafc.invite.controller

/**
 * What InviteController's accept and decline flows show when the server refuses them (a limit
 * reached, a league that can't be joined). The invites screen implements it.
 */
interface ViewTextWatcher {
    fun showChallengeLimitReached()

    fun showFreeLimitReached()

    fun showProLimitReached()

    fun showLeagueParticipationError(message: String? = null)

    fun showKnockoutParticipationError(message: String?)
}
