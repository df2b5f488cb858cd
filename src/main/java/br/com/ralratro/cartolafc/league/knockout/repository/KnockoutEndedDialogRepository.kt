package br.com.ralratro.cartolafc.league.knockout.repository

/**
 * Remembers the leagues whose knockout-ended dialog was already shown.
 */
interface KnockoutEndedDialogRepository {
    fun isDialogShown(leagueId: String): Boolean

    fun markDialogShown(leagueId: String)
}
