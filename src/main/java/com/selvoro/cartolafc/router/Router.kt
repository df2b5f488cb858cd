/*
 * Contract for building navigation URL strings and parsing a deep link string into a Destination.
 */
package com.selvoro.cartolafc.router

interface Router {

    /**
     * done and cancel have fixed default strings; implementers must supply every other builder.
     */
    fun done() = "done"

    fun cancel() = "cancel"

    fun becomeProUrl(): String

    fun dashboardUrl(): String

    fun createCompetition(): String

    fun editCompetition(id: Int): String

    fun parseDeepLinkData(link: String): Destination

    fun headToHeadChampions(id: Int): String

    fun headToHeadPartials(id: Int): String

    fun headToHeadDetailsWithInvite(id: Int): String

    fun headToHeadInviteOpponentPair(competitionId: Int, inviteId: Int): String

}
